package unnamed;

import java.util.TimerTask;

/**
 * Runs the refresh a PageList put off while the pointer was in use.
 */
final class PollTask extends TimerTask {
    private final PageList list;

    PollTask(PageList list) {
        this.list = list;
    }

    public final void run() {
        this.list.refresh7();
    }
}
