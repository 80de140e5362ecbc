/*
 * When run by its timer, moves the screen's content list to position -1 and deactivates the
 * screen's active item.
 */
package unnamed;

import java.util.TimerTask;

final class RefreshTask4 extends TimerTask {

    private BaseListScreen screen;

    RefreshTask4(BaseListScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.contentList.setPosition(-1);
        screen.getActiveItem().setActive(false);
    }
}
