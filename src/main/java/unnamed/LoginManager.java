/*
 * Tracks sign-in for one service: its handler, saved account, login state and connection status.
 * loginWithCallback enqueues a service-login request, and loginWithListener enqueues a profile
 * request. Each request carries this object as its listener and the caller's callback as its
 * attachment, so onResult receives the finished request and routes it. A login result passes
 * through processLoginResult, which updates state and saved credentials, and then
 * handleLoginResponse notifies the attachment and the one-shot listener. The profile path marks
 * the service logged out, which is why logout sends it.
 */
package unnamed;

public class LoginManager extends BaseAction implements ResultListener3 {
   protected BaseHandler session = null;
   protected Kind loginState = Kind.INITIAL;
   protected SourceType service = SourceType.NONE;
   protected ServiceAccount connection = null;
   protected ConnectionState status = ConnectionState.IDLE;
   // Whether the service's session is in use; the primary's is set by a successful session_create
   private boolean active = false;
   // Told once of the next login result
   private MessageListener3 loginListener = null;

   public LoginManager(BaseHandler http, SourceType service) {
      this.session = http;
      this.service = service;
      // The account is built from the service type and the preferences of the handler.
      this.connection = new ServiceAccount(service, this.session.getPrefs());
   }

   public void loginWithCallback(MessageListener3 callback) {
      ServiceLoginRequest request;
      // If any of the session id, service name, account subject or sender is null or empty, no
      // request is sent; the callback alone gets code 37.
      boolean missing = !((request = new ServiceLoginRequest()).getSessionId() != null && request.getSessionId().length() >= 1 && this.service.getName() != null && this.service.getName().length() >= 1 && this.connection.getSubject() != null && this.connection.getSubject().length() >= 1 && this.connection.getSender() != null && this.connection.getSender().length() >= 1);
      if (missing) {
         if (callback != null) {
            callback.onEvent(new MessageBody(37, "", this.service));
         }
      } else {
         // Entries are cleared first so the request carries only this service's entry.
         request.clearEntries();
         request.addEntry(this.service.getName(), this.connection.getSubject(), this.connection.getSender(), "");
         request.setConnection(this.session);
         request.setListener(this);
         request.setAttachment(callback);
         RequestDispatcher.getInstance().enqueue(request);
      }
   }

   public void loginWithListener(ResponseListener2 listener) {
      ProfileRequest request;
      // The profile request needs only a session id and a service name.
      boolean missing = !((request = new ProfileRequest()).getSessionId() != null && request.getSessionId().length() >= 1 && this.service.getName() != null && this.service.getName().length() >= 1);
      if (missing) {
         if (listener != null) {
            listener.onResponse(new StatusMessage(37, "", this.service));
         }
      } else {
         request.reset();
         request.setUsername(this.service.getName());
         request.setConnection(this.session);
         request.setListener(this);
         request.setAttachment(listener);
         RequestDispatcher.getInstance().enqueue(request);
      }
   }

   /**
    * Auto sign-in counts as on for any stored value except "0"; notifyDevice reads rememberMe the
    * same way.
    */
   public final boolean connect() { return !AppSettings.getInstance().getValue(AppSettings.autoSignin).equals("0"); }

   public final boolean notifyDevice() { return !AppSettings.getInstance().getValue(AppSettings.rememberMe).equals("0"); }

   /**
    * Unlike the two settings above, this is true only when the stored value is exactly "1".
    */
   public final boolean isPrivate() { return AppSettings.getInstance().getValue(AppSettings.autoSignout).equals("1"); }

   public final Kind getLoginState() { return this.loginState; }

   public final ServiceAccount getConnection() { return this.connection; }

   public final ConnectionState getState() { return this.status; }

   public final boolean isActive() { return this.active; }

   public final void setActive(boolean active) { this.active = active; }

   /**
    * The listener hears the result of the next login of this service, then is dropped.
    */
   public final void addListener(MessageListener3 listener) { this.loginListener = listener; }

   /**
    * "Don't ask me again" on the exit confirmation.
    */
   public final boolean isSwitchConfirmSuppressed() { return AppSettings.getInstance().getValue(AppSettings.dontRemindMe).equals("1"); }

   public final void logout() {
      // Pending requests for this service are cancelled before the logout request is sent with no
      // listener.
      RequestDispatcher.cancelByType(this.service);
      this.loginWithListener(null);
   }

   /**
    * The two type checks are independent; each result type has its own branch.
    */
   public void onResult(BaseRequest request) {
      if (request instanceof ServiceLoginRequest) {
         this.handleLoginResponse((ServiceLoginRequest)request);
      }

      if (request instanceof ProfileRequest) {
         ProfileRequest profileRequest = (ProfileRequest)request;
         ServerResponse response = (ProfileResponse)profileRequest.getResponse();
         // The handler is disabled and the state set to logged out and disconnected whatever error
         // code came back.
         this.session.setEnabled(false);
         this.session.refresh8();
         this.loginState = Kind.LOGGED_OUT;
         this.status = ConnectionState.DISCONNECTED;
         if (profileRequest.getAttachment() != null) {
            StatusMessage event = new StatusMessage(response.getErrorCode(), response.getUserMessage(), this.service);
            ((ResponseListener2)profileRequest.getAttachment()).onResponse(event);
         }

         // On code 1 with the main session logged in, the primary handler is also disabled and its
         // last update reset to "0".
         if (response.getErrorCode() == 1 && SessionManager.connect().isLoggedIn()) {
            ((BaseHandler)SessionManager.connect().findBinding(SourceType.PRIMARY)).setEnabled(false);
            SessionManager2 session = (SessionManager2)SessionManager.connect().findBinding(SourceType.PRIMARY);
            session.setLastUpdate("0");
         }
      }
   }

   public final SourceType getService() {
      return this.service;
   }

   public final void setService(SourceType service) {
      this.service = service;
   }

   public void setLoggedIn(boolean loggedIn) {
      if (loggedIn) {
         this.loginState = Kind.LOGGED_IN;
      } else {
         this.loginState = Kind.LOGGED_OUT;
      }

   }

   public void handleLoginResponse(ServiceLoginRequest request) {
      int result = this.processLoginResult(request);
      // Code 1 with stored credentials makes the primary session request an update tagged
      // "serviceLogin".
      if (result == 1 && SessionManager.connect().hasCredentials()) {
         SessionManager2 httpSession = (SessionManager2)SessionManager.connect().findBinding(SourceType.PRIMARY);
         httpSession.requestUpdate("serviceLogin", false, null);
      }

      ServiceResponseParser response = (ServiceResponseParser)request.getResponse();
      // If no account result exists for this service, the event carries the response's error code
      // and message; otherwise it carries the account's level and title.
      ItemDescriptor account = response.findResult(this.service);
      // The listener added for this login (addListener) hears the same event as the callback.
      MessageListener3 listener = this.loginListener;
      // The listener is cleared before it is called, so a listener that calls addListener again is
      // registered for the following login.
      this.loginListener = null;
      if (request.getAttachment() != null || listener != null) {
         MessageBody event;
         if (account == null) {
            event = new MessageBody(response.getErrorCode(), response.getUserMessage(), this.service);
         } else {
            event = new MessageBody(account.getLevel(), account.getTitle(), this.service);
         }

         if (request.getAttachment() != null) {
            ((MessageListener3)request.getAttachment()).onEvent(event);
         }
         if (listener != null) {
            listener.onEvent(event);
         }
      }

   }

   protected final int processLoginResult(ServiceLoginRequest request) {
      // A null request yields 2 and changes no state.
      if (request == null) {
         return 2;
      } else {
         ServiceResponseParser response;
         int result = (response = (ServiceResponseParser)request.getResponse()).getErrorCode();
         // A cancelled request becomes 23 and triggers a logout request. With an attachment, the
         // attachment hears 23 and the method returns at once. Without one, 23 is not 1, so
         // nothing further happens and 23 is returned.
         if (request.isCancelled()) {
            result = 23;
            this.loginWithListener(null);
            if (request.getAttachment() != null) {
               MessageBody expiredEvent = new MessageBody(23, "", this.service);
               ((MessageListener3)request.getAttachment()).onEvent(expiredEvent);
               return 23;
            }
         }

         MessageBody event;
         ItemDescriptor account;
         // Any error code other than 1 is returned unchanged, after the attachment hears it.
         if (result != 1) {
            if (request.getAttachment() != null) {
               event = new MessageBody(result, response.getUserMessage(), this.service);
               ((MessageListener3)request.getAttachment()).onEvent(event);
            }
         } else {
            int level;
            // On code 1, the result becomes the account level. Only level 1 logs in, and any other
            // level is returned without a change of state.
            if ((level = (account = response.findResult(this.service)).getLevel()) == 1) {
               this.loginState = Kind.LOGGED_IN;
               this.status = ConnectionState.CONNECTED;
               String token;
               // A non-empty account id is stored; ServiceSession handlers store it through the
               // SettingsStore view of the account, and other handlers store it as the name.
               if ((token = account.getId()) != null && token.length() > 0) {
                  if (this.session instanceof ServiceSession) {
                     ((SettingsStore)this.connection).setAccount(token);
                  } else {
                     this.connection.setName(token);
                  }
               }

               // Credentials are saved or cleared according to the settings before onLoginSuccess
               // re-enables the handler.
               this.updateSyncState();
               this.onLoginSuccess();
            }

            result = level;
         }

         return result;
      }
   }

   /**
    * The method is protected and not final, so subclasses can add their own steps on a successful
    * login.
    */
   protected void onLoginSuccess() {
      this.session.setEnabled(true);
   }

   /**
    * Auto sign-in keeps the user name and the password. Remember-me alone keeps the user name and
    * clears the password. With neither option set, both are cleared.
    */
   public final void updateSyncState() {
      if (this.connect()) {
         this.connection.saveName();
         this.connection.saveAddress();
      } else if (this.notifyDevice()) {
         this.connection.saveName();
         this.connection.clearAddress();
      } else {
         this.connection.clearName();
         this.connection.clearAddress();
      }

   }

   public static void refreshAll() {
      // Each bound service's handler session is treated as a LoginManager and has its saved
      // credentials brought in line with the current settings.
      SourceType[] services = SessionManager.connect().getStates();

      for (int i = 0; i < services.length; ++i) {
         BaseHandler comm;
         ((LoginManager)(comm = (BaseHandler)SessionManager.connect().findBinding(services[i])).getSession()).updateSyncState();
      }
   }

   
   /**
    * The value is the same status field that getState returns.
    */
   public final void setStatus(ConnectionState status) { this.status = status; }

   
   public final ConnectionState getStatus() { return this.status; }
}
