/*
 * Manages one background push connection thread, held in static state. initPush creates the
 * PushConnection once a push URL is configured, and connect enables handling when that thread
 * exists. invokePush starts a fresh connection when handling is enabled, the user is logged in and
 * the previous thread is no longer alive. notifyDevice disables handling and cancels the thread.
 */
package unnamed;

public class PushService extends BaseAction {
   private static PushService instance = null;
   private static boolean enabled = false;
   private static PushConnection pushThread = null;
   private String pushUrl = null;
   private static Class cachedClass;

   /**
    * The class lookup by name is cached in cachedClass, and a missing class surfaces as
    * NoClassDefFoundError. The instance is created on the first call.
    */
   public static PushService getInstance() {
      if(PushService.cachedClass == null) {
         Class loaded;
         try {
            loaded = Class.forName("unnamed.PushService");
         } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
         }

         PushService.cachedClass = loaded;
      }

      if(instance == null) {
         if(PushService.cachedClass == null) {
            Class loaded;
            try {
               loaded = Class.forName("unnamed.PushService");
            } catch (ClassNotFoundException e) {
               throw new NoClassDefFoundError(e.getMessage());
            }

            PushService.cachedClass = loaded;
         }

         instance = new PushService();
         if(PushService.cachedClass == null) {
            Class loaded;
            try {
               loaded = Class.forName("unnamed.PushService");
            } catch (ClassNotFoundException e) {
               throw new NoClassDefFoundError(e.getMessage());
            }

            PushService.cachedClass = loaded;
         }
      }

      return instance;
   }

   public final void connect() {
      this.log("Enable Push Handling", LevelType.CUSTOM);
      // Handling can only be enabled after initPush has created the thread.
      if(pushThread != null && buildPushUrl() != null) {
         enabled = true;
      }

   }

   public final void notifyDevice() {
      this.log("Disable Push Handling", LevelType.CUSTOM);
      enabled = false;
      if(pushThread != null) {
         pushThread.cancel();
      }

   }

   public final void invokePush() {
      if(this.getPushUrl() != null && !this.getPushUrl().equals("")) {
         if(pushThread != null && enabled && SessionManager.connect().isLoggedIn()) {
            this.log("Invoke Push Handling", LevelType.CUSTOM);
            // A thread that is still running is left alone; otherwise a new PushConnection
            // replaces it and is started.
            if(!pushThread.isAlive()) {
               (pushThread = new PushConnection(buildPushUrl())).start();
            }
         }

      } else {
         this.log("Invoke Push Handling Failed: No Push URL", LevelType.ERROR);
      }
   }

   private String getPushUrl() {
      if(this.pushUrl == null) {
         String scheme = "http://";
         String configured = AppSettings.getInstance().getValue(AppSettings.pushUrl);
         this.pushUrl = configured != null && -1 != configured.indexOf(scheme)?configured.substring(scheme.length()):null;
      }

      return this.pushUrl;
   }

   /**
    * Uses the full configured value, scheme included, followed by the alive path and the session
    * id.
    */
   private static String buildPushUrl() {
      return (new StringBuffer(String.valueOf(AppSettings.getInstance().getValue(AppSettings.pushUrl)))).append("/cgi-bin/alive.pl?sid=").append(AppSettings.getInstance().getValue(AppSettings.sid)).toString();
   }

   public final void initPush() {
      if(this.getPushUrl() != null && !this.getPushUrl().equals("")) {
         this.log("Init Push Connection", LevelType.CUSTOM);
         if(pushThread == null) {
            pushThread = new PushConnection(buildPushUrl());
         }

      } else {
         this.log("Init Push Failed: No Push URL", LevelType.ERROR);
      }
   }

   /**
    * True only when the bgPush setting equals "1", ignoring case.
    */
   public static boolean isPushAllowed() {
      return StringUtil.equalsIgnoreCaseSafe(AppSettings.getInstance().getValue(AppSettings.bgPush), "1");
   }
}
