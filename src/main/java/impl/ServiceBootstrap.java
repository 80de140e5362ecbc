/*
 * Registers the application's core services in ServiceRegistry under fixed string keys. It then
 * passes the same keys, in the same order, to the inherited handleInput. onStart does the
 * registering and onFinish does the handoff, so the keys in the two methods must stay in step.
 */
package impl;

import unnamed.AppBootstrap;
import unnamed.AppLogger;
import unnamed.BaseTask;
import unnamed.GameCanvas;
import unnamed.ScreenFactory;
import unnamed.ServiceIcons;
import unnamed.ServiceRegistry;

public final class ServiceBootstrap extends BaseTask {

    /**
     * The MIDlet argument is accepted but not kept.
     */
    public ServiceBootstrap(ISkootMIDlet dlet) {
    }


    protected final void onStart() {
        ServiceRegistry.setService("UiManager", new GameCanvas());
        ServiceRegistry.setService("Logging", new AppLogger());
        ServiceRegistry.setService("CarousselManager", new ServiceIcons());
        ServiceRegistry.setService("Localization", new PlaceholderHolder());
        ServiceRegistry.setService("NotifierDataModel", new AppBootstrap());
        ServiceRegistry.setService("ScreenFactory", new ScreenFactory());
    }

    protected final void onFinish() {
        handleInput("UiManager");
        handleInput("Logging");
        handleInput("CarousselManager");
        handleInput("Localization");
        handleInput("NotifierDataModel");
        handleInput("ScreenFactory");
    }
}
