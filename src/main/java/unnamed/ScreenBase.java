package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * UI element for screens
 * 
 */
public abstract class ScreenBase extends TouchController {
	/**
	 * These final overrides only delegate, so subclasses cannot change release, painting, key
	 * dispatch or show/hide handling.
	 */
	public final void releaseResources() {
		super.releaseResources();
	}

	public final void paint(Graphics g) {
		super.paint(g);
	}

	public final boolean dispatchKey(int key) {
		return super.dispatchKey(key);
	}

	public final void onShow(ScreenBase fromScreen, boolean popped) {
		super.onShow(fromScreen, popped);
	}

	/**
	 * onAction is the one hook left open to subclasses. refresh is final and does nothing.
	 */
	public void onAction(int updateCounter, Object tag, int action) {
	}

	public final void refresh() {
	} // empty

	public final void onHide(ScreenBase forScreen, boolean pushed) {
		super.onHide(forScreen, pushed);
	}

}
