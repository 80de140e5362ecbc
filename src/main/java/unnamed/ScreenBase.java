package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * UI element for screens
 * 
 */
public abstract class ScreenBase extends TouchController {
	/**
	 * These overrides only delegate; release and key dispatch are final, while popups and screens
	 * may extend painting and show/hide handling.
	 */
	public final void releaseResources() {
		super.releaseResources();
	}

	public void paint(Graphics g) {
		super.paint(g);
	}

	public final boolean dispatchKey(int key) {
		return super.dispatchKey(key);
	}

	public void onShow(ScreenBase fromScreen, boolean popped) {
		super.onShow(fromScreen, popped);
	}

	/**
	 * onAction is the one hook left open to subclasses. refresh is final and does nothing.
	 */
	public void onAction(int updateCounter, Object tag, int action) {
	}

	public final void refresh() {
	} // empty

	public void onHide(ScreenBase forScreen, boolean pushed) {
		super.onHide(forScreen, pushed);
	}

}
