/*
 * Routes service events from sessions to popups, refreshers and navigation, and registers itself
 * as the callback of a service's session handler. connect gives the one shared instance; its
 * constructor stores the login session in a static field that notifyUser reads, so notifyUser
 * depends on connect having run first. onEvent first handles code 78. It then shows the message
 * text when the event's handler matches the service of the screen returned by getPreviousScreen.
 * Finally it dispatches on the handler's type.
 */
package unnamed;

import impl.LocalizedStrings;
import javax.microedition.lcdui.AlertType;

public class ListenerManager extends ManagerAccess  {
	  private static ListenerManager instance;
	  /**
	   * Taken from SessionManager.connect() when the instance is built; registerForUpdates and
	   * onEvent look up handlers in it.
	   */
	  private Gateway registry = SessionManager.connect();
	  private static LoginSession settings;
	  private static Class selfClass;

	  /**
	   * Same pattern as AppSettings.getInstance: the class is resolved by name, the first call
	   * builds the instance, and every later call returns it.
	   */
	  public static ListenerManager connect() {
		    if(selfClass == null) {
		      try {
		        selfClass = Class.forName("unnamed.ListenerManager");
		      } catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
		      }
		    }
		    if(instance == null) {
		      if(selfClass == null) {
		        try {
		          selfClass = Class.forName("unnamed.ListenerManager");
		        } catch (ClassNotFoundException e) {
		          throw new NoClassDefFoundError(e.getMessage());
		        }
		      }
		      instance = new ListenerManager();
		      if(selfClass == null) {
		        try {
		          selfClass = Class.forName("unnamed.ListenerManager");
		        } catch (ClassNotFoundException e) {
		          throw new NoClassDefFoundError(e.getMessage());
		        }
		      }
		    }
		    return instance;
		  }
	  private ListenerManager() {
	     settings = getLoginSession();
	  }

	   /**
	    * Shows a DeviceNotifier screen built on the shared ImageLoader, then logs the
	    * registration.
	    */
	   public final void notifyDevice() {
	      SessionManager.connect().setScreen(new DeviceNotifier(ImageLoader.getInstance()));
	      this.logDebug("UI: registerToActivityListener");
	   }

	   public final void registerForUpdates(SourceType service) {
		    SessionHandler handler;
		    // && binds tighter than ||, so RSS always registers. Any other service registers only
		    // if a handler exists and its session is not OFFLINE.
		    if((handler = this.registry.findBinding(service)) != null && handler.getSession().getState() != ConnectionState.OFFLINE || service == SourceType.RSS) {
		      this.registry.findBinding(service).setCallback(this);
		      this.logDebug("UI: registerToUpdates for " + service.toString());
		    }
		  }


	  public final void onEvent(ServiceMessage message, boolean busy) {
		    SourceType source = message.getType();
		    SessionHandler handler = this.registry.findBinding(source);
		    ConnectionState state = handler.getSession().getState();
		    // Code 78, logged as REGISTRATION_REQUIRED, queues navigation to page 12 for APP and
		    // ends the handling; no popup or refresh follows.
		    if(message.getCode() == 78) {
		      this.logDebug("ListenersManager : EventResponse.REGISTRATION_REQUIRED");
		      ActionQueue.getInstance().enqueue(NavigationTask.createPage(12, SourceType.APP, 1));
		      return;
		    }

		    SourceType current;
		    // The popup appears only if the screen's service maps to this same handler and the
		    // message is non-empty. Its one button refreshes while the session is usable, or opens
		    // page 2 for the source after a login failure, logout or offline state.
		    if((current = this.getUiManager().getPreviousScreen().getCurrentService()) != null && SessionManager.connect().findBinding(current) == handler && message.getMessage() != null && message.getMessage().length() > 0) {
		      RunnableTask task;
		      if(state != ConnectionState.LOGIN_FAIL && state != ConnectionState.LOGGED_OUT && state != ConnectionState.OFFLINE) {
		        task = new RefreshTask2();
		      } else {
		        task = NavigationTask.createPage(2, source, 1);
		      }
		      String text = source.getDisplayName() + ":\n" + message.getMessage();
		      this.getUiManager().setCurrentScreen(new PopupDialog(text, 2, new ChoiceItem(null, new ActionCommand2(LocalizedStrings.getString(250), task))));
	    }
	      // The handler's type picks the follow-up: ServiceSession goes to SnRefreshManager with
	      // the busy flag and payload, RssService to RssRefreshTask, and SessionManager2 to the
	      // dialogs below.
	      if(handler instanceof ServiceSession) {
	        SnRefreshManager.connect().setState(message.getKind(), source, busy, false, message.getPayload());
	      } else if(handler instanceof RssService) {
	        RssRefreshTask.connect().start(message.getKind(), false);
	      } else if(handler instanceof SessionManager2) {
	    	// Code 81, a non-empty message and the retryable flag are checked independently, so
	    	// one event can set up to three dialogs in turn. Both buttons of the code 81 dialog
	    	// use ServiceSwitchCommand(true, null, APP).
	    	if(message.getCode() == 81) {
                 this.getUiManager().setCurrentScreen(new PopupDialog(LocalizedStrings.getStringWithArg(649, AppUtil.getAppName()), 2, new ChoiceItem(new ActionCommand2(LocalizedStrings.getString(255), new ServiceSwitchCommand(true, null, SourceType.APP)), new ActionCommand2(LocalizedStrings.getString(254), new ServiceSwitchCommand(true, null, SourceType.APP)))));
	        }
	        String text = message.getMessage();
	        if(message.getMessage() != null && message.getMessage().length() > 0) {
	          this.getUiManager().setCurrentScreen(new PopupDialog(text, 5, text, new ChoiceItem(null, new ActionCommand2(LocalizedStrings.getString(250), new RefreshTask2()))));
	        }

	        // AppUtil.connect() runs before getDeviceInfo. One button shows the device info
	        // through ShowDialogTask; the other opens page 28 for the source.
	        if(message.isRetryable()) {
	        	AppUtil.connect();
	          String deviceInfo = AppUtil.getDeviceInfo();
	          String prompt = new StringBuffer(String.valueOf(LocalizedStrings.getStringWithArg(344, deviceInfo))).append('\n').append(LocalizedStrings.getStringWithArg(345, deviceInfo)).toString();
	          PopupDialog dialog = new PopupDialog(prompt, 2, LocalizedStrings.getString(246), new ChoiceItem(new ActionCommand2(LocalizedStrings.getString(279), new ShowDialogTask(deviceInfo)), new ActionCommand2(LocalizedStrings.getString(278), NavigationTask.createPage(28, source, 1))), "");
	          this.getUiManager().setCurrentScreen(dialog);
	        }
	      }

	      // Runs after the type dispatch: for any ServiceSession event, and for any handler when
	      // the kind is REFRESH_NEWS_ARTICLE.
	      if(handler instanceof ServiceSession || message.getKind() == RefreshFlags.REFRESH_NEWS_ARTICLE) {
	        LandingRefresher.connect().schedule(message.getType(), message.getKind(), SourceType.UNKNOWN, 1, false);
	      }

		  }

	  /**
	   * Reads the static settings set by the constructor. hasAutoLogin plays an alarm sound and
	   * hasAutoLoginFlag vibrates; each is checked on its own, so both can fire.
	   */
	  public static void notifyUser() {
		    if(settings.hasAutoLogin()) {
		      AppUtil.playAlertSound(AlertType.ALARM);
		    }
		    if(settings.hasAutoLoginFlag()) {
		      AppUtil.vibrateDevice();
		    }
		  }

	}
