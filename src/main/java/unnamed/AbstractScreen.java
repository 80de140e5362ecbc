/*
 * Base screen around a page list view. onBuild fills the view with one composite item and
 * refreshes the screen, and resetPosition puts the view back to its starting state.
 */
package unnamed;

import impl.DeviceConfig;

public abstract class AbstractScreen extends BaseScreen2 {
	protected PageList view;

	public void isLoadingStateActive() {
	}

	public void onBuild() {
		CompositeItem item = new CompositeItem();
		this.view.setChildren(new Widget[]{item});
		this.getUiManager().refreshScreen(false);
	}

	public final void resetPosition() {
		// Does nothing until a subclass has assigned the view.
		if (this.view != null) {
			this.view.setPosition(-1);
			this.view.setLayoutState(0);
			if (!DeviceConfig.isPointerOnly()) {
				this.onKeyCommand(4);
			}
		}

	}
}
