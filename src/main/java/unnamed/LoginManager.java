package unnamed;

/**
 * Handles login and logout for one connection mode and keeps login state, service status and
 * polling in step with each result.
 */
public class LoginManager extends BaseController implements Authenticator {
   protected BaseComm session = null;
   protected LoginState loginState = LoginState.INITIAL;
   protected ConnectionMode service = ConnectionMode.NONE;
   protected Connection2 connection = null;
   protected ServiceState status = ServiceState.IDLE;

   public LoginManager(BaseComm http, ConnectionMode service) {
      this.session = http;
      this.connection = new Connection2(service, this.session.getPrefs());
   }

   public void loginWithCallback(Callback callback) {
      LoginRequest request;
      // Login needs a non-empty session id, service name, username and password. Otherwise the
      // callback gets code 37 and nothing is queued.
      boolean missing = !((request = new LoginRequest()).getSessionId() != null && request.getSessionId().length() >= 1 && this.service.getName() != null && this.service.getName().length() >= 1 && this.connection.getUsername() != null && this.connection.getUsername().length() >= 1 && this.connection.getPassword() != null && this.connection.getPassword().length() >= 1);
      if (missing) {
         if (callback != null) {
            callback.onEvent(new ErrorResult(37, "", this.service));
         }
      } else {
         request.clearEntries();
         request.addEntry(this.service.getName(), this.connection.getUsername(), this.connection.getPassword(), "");
         request.setSession(this.session);
         request.setAuthenticator(this);
         request.setCallback(callback);
         RequestQueue.getInstance().enqueue(request);
      }
   }

   public void loginWithListener(ResponseListener listener) {
      ProfileRequest request;
      // Logout only needs a session id and a service name.
      boolean missing = !((request = new ProfileRequest()).getSessionId() != null && request.getSessionId().length() >= 1 && this.service.getName() != null && this.service.getName().length() >= 1);
      if (missing) {
         if (listener != null) {
            listener.onResponse(new ErrorEvent(37, "", this.service));
         }
      } else {
         request.reset();
         request.setUsername(this.service.getName());
         request.setSession(this.session);
         request.setAuthenticator(this);
         request.setListener(listener);
         RequestQueue.getInstance().enqueue(request);
      }
   }

   /**
    * Any stored value other than "0" turns these options on. isPrivate instead needs exactly "1".
    */
   public final boolean connect() { return !Options.getInstance().getValue(Options.autoSignin).equals("0"); }

   public final boolean notifyDevice() { return !Options.getInstance().getValue(Options.rememberMe).equals("0"); }

   public final boolean isPrivate() { return Options.getInstance().getValue(Options.autoSignout).equals("1"); }

   public final LoginState getLoginState() { return this.loginState; }

   public final Settings getConnection() { return this.connection; }

   /**
    * Pending requests for this service are dropped before the logout request is queued with no
    * listener.
    */
   public final void logout() {
      RequestQueue.getInstance().cancelByType(this.service);
      this.loginWithListener(null);
   }

   public void onResult(BaseRequest request) {
      if (request instanceof LoginRequest) {
         this.handleLoginResponse((LoginRequest)request);
      }

      // A profile result always disables the session and marks it logged out and disconnected,
      // whatever its error code.
      if (request instanceof ProfileRequest) {
         ProfileRequest profileRequest = (ProfileRequest)request;
         Response response = (ProfileResponse)profileRequest.getResponse();
         this.session.setEnabled(false);
         this.session.refresh();
         this.loginState = LoginState.LOGGED_OUT;
         this.status = ServiceState.DISCONNECTED;
         if (profileRequest.getCallback() != null) {
            ErrorEvent event = new ErrorEvent(response.getErrorCode(), response.getUserMessage(), profileRequest.getService());
            ((ResponseListener)profileRequest.getCallback()).onResponse(event);
         }

         // Code 1 with an active session also disables the session manager and resets the primary
         // session's last update to "0".
         if (response.getErrorCode() == 1 && AppRegistry.getInstance().isSessionActive()) {
            AppRegistry.getInstance().getSessionManager().setEnabled(false);
            HttpSession session = (HttpSession)AppRegistry.getInstance().getService(ConnectionMode.PRIMARY);
            session.setLastUpdate("0");
         }
      }
   }

   public final ConnectionMode getService() {
      return this.service;
   }

   public final void setService(ConnectionMode service) {
      this.service = service;
   }

   public void setLoggedIn(boolean loggedIn) {
      if (loggedIn) {
         this.loginState = LoginState.LOGGED_IN;
      } else {
         this.loginState = LoginState.LOGGED_OUT;
      }

   }

   /**
    * processLoginResult may already have sent the callback an event. This one carries the
    * account's level and message when an account is found.
    */
   public void handleLoginResponse(LoginRequest request) {
      int result = this.processLoginResult(request);
      // Result 1 with stored credentials also asks the primary session for a "serviceLogin"
      // update.
      if (result == 1 && AppRegistry.getInstance().hasCredentials()) {
         HttpSession httpSession = (HttpSession)AppRegistry.getInstance().getService(ConnectionMode.PRIMARY);
         httpSession.requestUpdate("serviceLogin", false, null);
      }

      LoginResponse response = (LoginResponse)request.getResponse();
      ServiceAccount account = response.findResult(this.service);
      if (request.getCallback() != null) {
         ErrorResult event;
         if (account == null) {
            event = new ErrorResult(response.getErrorCode(), response.getUserMessage(), this.service);
         } else {
            event = new ErrorResult(account.getLevel(), account.getMessage(), this.service);
         }

         ((Callback)request.getCallback()).onEvent(event);
      }

   }

   /**
    * Returns 2 for a null request, 23 when expired, the error code when it isn't 1, and otherwise
    * the account level. Only level 1 marks the manager logged in and connected.
    */
   protected final int processLoginResult(LoginRequest request) {
      if (request == null) {
         return 2;
      } else {
         LoginResponse response;
         int result = (response = (LoginResponse)request.getResponse()).getErrorCode();
         // An expired request queues a logout. With a callback it reports 23 and returns at once;
         // without one it carries on with result 23.
         if (request.isExpired()) {
            result = 23;
            this.loginWithListener(null);
            if (request.getCallback() != null) {
               ErrorResult expiredEvent = new ErrorResult(23, "", this.service);
               ((Callback)request.getCallback()).onEvent(expiredEvent);
               return 23;
            }
         }

         ErrorResult event;
         ServiceAccount account;
         if (result != 1) {
            if (request.getCallback() != null) {
               event = new ErrorResult(result, response.getUserMessage(), this.service);
               ((Callback)request.getCallback()).onEvent(event);
            }
         } else {
            int level;
            // Code 1 is taken to mean the response holds an account for this service.
            if ((level = (account = response.findResult(this.service)).getLevel()) == 1) {
               this.loginState = LoginState.LOGGED_IN;
               this.status = ServiceState.CONNECTED;
               String token;
               // A non-empty token is stored on the connection before polling is set up.
               if ((token = account.getToken()) != null && token.length() > 0) {
                  if ((Object)account instanceof ServiceSession) {
                     ((ClientState)this.connection).setAccount(token);
                  } else {
                     this.connection.setName(token);
                  }
               }

               // Polling is set up before onLoginSuccess enables the session.
               this.updateSyncState();
               this.onLoginSuccess();
            }

            result = level;
         }

         return result;
      }
   }

   protected void onLoginSuccess() {
      this.session.setEnabled(true);
   }

   /**
    * Auto sign-in resets and starts polling. Remember-me alone resets and stops it. With neither
    * option set, polling is paused and stopped.
    */
   public final void updateSyncState() {
      if (this.connect()) {
         this.connection.resetState();
         this.connection.startPolling();
      } else if (this.notifyDevice()) {
         this.connection.resetState();
         this.connection.stopPolling();
      } else {
         this.connection.pausePolling();
         this.connection.stopPolling();
      }

   }

   /**
    * Reapplies the polling choice for every registered service.
    */
   public static void refreshAll() {
      ConnectionMode[] services = AppRegistry.getInstance().getServices();

      for (int i = 0; i < services.length; ++i) {
         BaseComm comm;
         ((LoginManager)(comm = (BaseComm)AppRegistry.getInstance().getService(services[i])).getSession()).updateSyncState();
      }
   }

   
   public final void setStatus(ServiceState status) { this.status = status; }

   
   public final ServiceState getStatus() { return this.status; }
}
