/*
 * Defines the keys of the "General" preference store as IndexedString constants and gives one
 * shared store through getInstance. The static block builds every key except sid, which is built
 * at its declaration, so all keys exist as soon as the class loads, before any instance.
 * getInstance resolves the class object by name, creates the single instance on the first call and
 * returns that same object afterwards. The constructor only passes the store name to
 * PreferenceStore.
 */
package unnamed;

public class AppSettings extends PreferenceStore {

	   private static AppSettings instance = null;
	   /**
	    * Built by its own initializer, which runs before the static block below because static
	    * initializers run in source order.
	    */
	   public static final IndexedString sid = new IndexedString("sid");
	   public static final IndexedString defaultUrl;
	   public static final IndexedString backupUrl;
	   public static final IndexedString baseUrl;
	   public static final IndexedString pushUrl;
	   public static final IndexedString msisdn;
	   public static final IndexedString countryCode;
	   public static final IndexedString uid;
	   public static final IndexedString version;
	   public static final IndexedString smsPort;
	   public static final IndexedString rememberMe;
	   public static final IndexedString autoSignin;
	   public static final IndexedString autoSignout;
	   public static final IndexedString audioAlert;
	   public static final IndexedString vibrationAlert;
	   public static final IndexedString bgPush;
	   public static final IndexedString hasAppService;
	   public static final IndexedString callUrl;
	   public static final IndexedString imageUrl;
	   public static final IndexedString supportedServices;
	   public static final IndexedString country;
	   public static final IndexedString productName;
	   public static final IndexedString dontRemindMe;
	   public static final IndexedString notifyWhenNotRunning;
	   public static final IndexedString dataRmsIndex;
	   public static final IndexedString lastUpdate;
	   public static final IndexedString lastRssUpdate;
	   public static final IndexedString dontRemindMeBrowse;
	   public static final IndexedString countryIndex;
	   public static final IndexedString displayRegistration;
	   public static final IndexedString reportBatt;
	   public static final IndexedString bgSms;
	   public static final IndexedString ledOn;
	   public static final IndexedString retryCount;
	   public static final IndexedString retrySleep;
	   public static final IndexedString midletName;
	   public static final IndexedString noDataPlan;
	   public static final IndexedString dataPlanCheckDate;
	   public static final IndexedString dataPlanCheckInterval;
	   public static final IndexedString maxImgBatchSize;
	   public static final IndexedString maxImgBatchNumber;
	   /**
	    * Set by getInstance on its first call through Class.forName; once set, each later null
	    * check finds it and skips the lookup.
	    */
	   private static Class selfClass;


	   static {
	      // Each key is identified by the string given here, not by the field name, and the two
	      // can differ in wording and case (notifyWhenNotRunning holds "NotifyMeWhenNotRunning").
	      // Edit the strings, not the field names, to change what is looked up.
	      defaultUrl = new IndexedString("default_url");
	      backupUrl = new IndexedString("backup_url");
	      baseUrl = new IndexedString("base_url");
	      pushUrl = new IndexedString("push_url");
	      msisdn = new IndexedString("msisdn");
	      countryCode = new IndexedString("country_code");
	      uid = new IndexedString("uid");
	      version = new IndexedString("version");
	      smsPort = new IndexedString("sms_port");
	      rememberMe = new IndexedString("remember_me");
	      autoSignin = new IndexedString("auto_signin");
	      autoSignout = new IndexedString("auto_signout");
	      audioAlert = new IndexedString("audio_alert");
	      vibrationAlert = new IndexedString("vibration_alert");
	      bgPush = new IndexedString("bg_push");
	      hasAppService = new IndexedString("has_iskoot_service");
	      callUrl = new IndexedString("call_url");
	      imageUrl = new IndexedString("image_url");
	      supportedServices = new IndexedString("supported_services");
	      country = new IndexedString("country");
	      productName = new IndexedString("product_name");
	      dontRemindMe = new IndexedString("dontRemindMe");
	      notifyWhenNotRunning = new IndexedString("NotifyMeWhenNotRunning");
	      dataRmsIndex = new IndexedString("DataRmsIndex");
	      lastUpdate = new IndexedString("last_update");
	      lastRssUpdate = new IndexedString("last_rss_update");
	      dontRemindMeBrowse = new IndexedString("dontRemindMeBrowse");
	      countryIndex = new IndexedString("country_index");
	      displayRegistration = new IndexedString("display_registration");
	      reportBatt = new IndexedString("report_batt");
	      bgSms = new IndexedString("bg_sms");
	      ledOn = new IndexedString("led_on");
	      retryCount = new IndexedString("retry_count");
	      retrySleep = new IndexedString("retry_sleep");
	      midletName = new IndexedString("midlet_name");
	      noDataPlan = new IndexedString("no_data_plan");
	      dataPlanCheckDate = new IndexedString("data_plan_check_date");
	      dataPlanCheckInterval = new IndexedString("data_plan_check_interval");
	      // constructed without being stored in a field
	      new IndexedString("last_used_service");
	      maxImgBatchSize = new IndexedString("max_img_batch_size");
	      maxImgBatchNumber = new IndexedString("max_img_batch_number");
	   }

	   /**
	    * A failed lookup is rethrown as NoClassDefFoundError with the same message, an unchecked
	    * error, so callers need no try block. After the first lookup succeeds, the two checks
	    * inside the instance branch find selfClass already set and do nothing. Only the first call
	    * constructs an AppSettings; every later call returns it.
	    */
	   public static AppSettings getInstance() {
	      if(selfClass == null) {
	         try {
	            selfClass = Class.forName("unnamed.AppSettings");
	         } catch (ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	         }
	      }

	      if(instance == null) {
	         if(selfClass == null) {
	            try {
	               selfClass = Class.forName("unnamed.AppSettings");
	            } catch (ClassNotFoundException e) {
	               throw new NoClassDefFoundError(e.getMessage());
	            }
	         }

	         instance = new AppSettings();
	         if(selfClass == null) {
	            try {
	               selfClass = Class.forName("unnamed.AppSettings");
	            } catch (ClassNotFoundException e) {
	               throw new NoClassDefFoundError(e.getMessage());
	            }
	         }
	      }

	      return instance;
	   }

	   /**
	    * Public, so code can construct more stores besides the shared one; each passes the same
	    * "General" name to PreferenceStore.
	    */
	   public AppSettings() {
	      super("General");
	   }
	}
