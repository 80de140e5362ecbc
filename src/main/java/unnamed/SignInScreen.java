/*
 * Runs a sign-in for one RssEvent: run shows a progress screen and sends the target's name with
 * this object as listener, and onResponse reacts to the outcome.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class SignInScreen extends RunnableTask implements ResponseListener2 {
    private RssEvent target;
    public SignInScreen(final RssEvent target, final int icon, final ImageGroup gfx) {
        super(false);
        this.target = target;
    }
    public SignInScreen(final RssEvent target, final int icon) {
        super(false);
        this.target = target;
    }
    public final void run() {
        getUiManager().setCurrentScreen(new PageNavBar(LocalizedStrings.getString(520)));
        target.send(target.getName(), this);
    }
    public final void onResponse(final StatusMessage result) {
        getUiManager().clearLayerFive();
        if (!result.isSuccess()) {
            // Mode 2 gives the popup the error icon and, since no caption is passed, the title
            // "Oops!".
            getUiManager().setCurrentScreen(new PopupDialog(result.getMessage(), 2, new ChoiceItem(null, new ActionCommand2(LocalizedStrings.getString(250), new RefreshTask2()))));
        } else {
            // On success, the grid is marked for refresh only when the previous screen was an
            // AccountGrid and its selected entry has the target's name.
            if (getUiManager().getPreviousScreen() instanceof AccountGrid) {
                final AccountGrid grid = Layouts.getAccountGrid(StyleManager.themeName);
                final RssEvent pending = (RssEvent) grid.getSelected();
                if (pending.getName().equals(target.getName())) {
                    AccountGrid.current().setRefreshNeeded(true);
                }
            }
        }
    }
}
