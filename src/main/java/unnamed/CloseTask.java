package unnamed;

final class CloseTask extends BaseTask {
    /**
     * Both arguments are ignored; running always pops the top screen.
     */
    CloseTask(ListPanel window, boolean visible) {
        super(false);
    }

    public final void run() {
        getScreenStack().pop();
    }
}
