/*
 * Runs a start step and then a finish step in fixed order, and lets subclasses refresh a service
 * looked up by name when it implements Refreshable.
 */
package unnamed;

public abstract class BaseTask {
    
    private boolean active = false;

    protected abstract void onStart();

    protected abstract void onFinish();

    public final void handleAction() {
        onStart();
        onFinish();
    }

    protected final void handleInput(String input) {
        
        Object refreshable;
        if ((refreshable = ServiceRegistry.getService(input)) instanceof Refreshable) {
            ((Refreshable) refreshable ).refresh2();
        }
    }

}
