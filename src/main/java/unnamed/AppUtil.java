package unnamed;

import impl.DeviceConfig;
import impl.LocalizedStrings;
import impl.MainMIDlet;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Contains common methods that are required by several classes but do not
 * belong to a specific module, i.e. screens, image loading, time formatting, etc.
 */
public class AppUtil extends ManagerAccess {
	
	/**
	 * Single shared instance, created on the first call to connect() and returned by every later
	 * call.
	 */
	private static AppUtil ref = null;
	
	private static Class clazz = null;
	
	/**
	 * One flag per entry of ServiceIcons.FEED_ICONS, indexed by the carousel position that
	 * setFlagAndRefresh obtains from indexOf.
	 */
	private boolean[] loadedFlags = null;

	/**
	 * Indexed by Calendar.DAY_OF_WEEK - 1, since Sunday is 1 in Calendar; the order must start
	 * with Sunday.
	 */
	private static String[] shortDayNames = { 
		"Sun",
		"Mon",
		"Tue",
		"Wed",
		"Thu",
		"Fri",
		"Sat" 
	};
		
	private static String[] longDayNames = {
		"Sunday",
		"Monday",
		"Tuesday",
		"Wednesday",
		"Thursday",
		"Friday",
		"Saturday"
	};
		
	/**
	 * Indexed directly by Calendar.MONTH, which is 0-based, so January must stay first.
	 */
	private static String[] shortMonthNames = {
		"Jan",
		"Feb",
		"Mar",
		"Apr",
		"May",
		"Jun",
		"Jul",
		"Aug",
		"Sep",
		"Oct",
		"Nov",
		"Dec"
	};
		
	private static String[] longMonthNames = {
		"January",
		"February",
		"March",
		"April",
		"May",
		"June",
		"July",
		"August",
		"September",
		"October",
		"November",
		"December"
	};
		
	/**
	 * Prevent instantiation
	 */
	private AppUtil() {
		getCarousselManager();
		int length = ServiceIcons.FEED_ICONS.length;
		// Sized once here; a carousel position at or beyond this length would overflow in
		// setFlagAndRefresh.
		loadedFlags = new boolean[length];
	}
	
	/**
	 * Used to retrieve a reference to the instance of AppUtil from other classes
	 * within the same package
	 * @return reference to AppUtil
	 */
	public static AppUtil connect() {
		// Resolves its own class once and caches it; a missing class surfaces as
		// NoClassDefFoundError, an Error that a catch of Exception does not intercept.
		if(clazz == null) {
			try {
				clazz = Class.forName("unnamed.AppUtil");
			} catch (ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
		}
		
		if( ref == null ) {
			if( clazz == null ) {
				try {
					clazz = Class.forName("unnamed.AppUtil");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
			}
			
			// Only reached on the first call, so the constructor's work runs once per application
			// run.
			ref = new AppUtil();
			if( clazz == null ) {
				try {
					clazz = Class.forName("unnamed.AppUtil");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
			}
		}
		
		return ref;
	}
	
	/**
	 * Formats a Date object for displaying under Like/Reply rows
	 * @param date the date to format
	 * @return a formatted String representation for display
	 */
	public static String formatRelativeDate(long date) {
		String min;
		String hr;
		String aft;
		String text;
		
		Calendar now = Calendar.getInstance();
		Calendar feedDate = Calendar.getInstance();
		
		now.setTime(new Date(System.currentTimeMillis()));
		feedDate.setTime(new Date(date));
		
		if( feedDate.get(Calendar.MINUTE) < 10 ) {
			min = new StringBuffer().append("0").append(feedDate.get(Calendar.MINUTE)).toString();
		} else {
			min = new StringBuffer().append(feedDate.get(Calendar.MINUTE)).toString();
		}
		
		// Hours map as 0 to "12", 1-9 to "01".."09", 10-12 unchanged, and 13-23 to 1..11 without a
		// leading zero, so 14:05 gives "2:05" but 09:30 gives "09:30".
		int hour = feedDate.get(Calendar.HOUR_OF_DAY);
		if( hour == 0 ) {
			hr = "12";
		} else {
			if( hour < 10 ) {
				hr = new StringBuffer().append("0").append(hour).toString();
			} else {
				if( hour > 12 ) {
					hour -= 12;
				}
			
				hr = new StringBuffer().append(hour).toString();
			}
		}
		
		String datePart = null;
		// check if the date is today
		if( now.get(Calendar.DAY_OF_MONTH) == feedDate.get(Calendar.DAY_OF_MONTH)
				&& now.get(Calendar.MONTH) == feedDate.get(Calendar.MONTH)
				&& now.get(Calendar.YEAR) == feedDate.get(Calendar.YEAR) )			
			datePart = "Today";
		else {	
			datePart = new StringBuffer().append(shortMonthNames[feedDate.get(Calendar.MONTH)])
			.append(" ").append(feedDate.get(Calendar.DAY_OF_MONTH)).toString();
		}			
		
		aft = "am";
		// Reads HOUR_OF_DAY again because the local hour may already have been reduced by 12.
		if( feedDate.get(Calendar.HOUR_OF_DAY) >= 12 ) {
			aft = "pm";
		}
		text = new StringBuffer().append(datePart).append(" at ").append(hr)
		.append(":").append(min).append(aft).toString();
		return text;
	}
		
	/**
	 * Takes a given time in milliseconds and formats it based on how long
	 * before the current time it lies: the time of day for the same day,
	 * the weekday name within a week, otherwise the full date with time.
	 * @param date the time the feed was created
	 * @param isDate not used
	 * @return a formatted String
	 */
	public static String formatDateOrDay(long date, boolean isDate) {
		String datePart = null;
		String timePart = null;
	
		long timeInMillis = System.currentTimeMillis();
		double d = (double) timeInMillis - date;
		double x = (d / 1000);
	
		// For example, 23 hours ago gives 0 even if that was yesterday, so only the time is shown.
		// A time more than a day in the future gives a negative count and falls to the full date.
		long numDays = (long)(x / 86400);
	
		Calendar feedDate = Calendar.getInstance();
		feedDate.setTime(new Date(date));
		
		String min;
		String hr;
		if( feedDate.get(Calendar.MINUTE) < 10 ) {
			min = new StringBuffer().append("0").append(feedDate.get(Calendar.MINUTE)).toString();
		} else {
			min = new StringBuffer().append(feedDate.get(Calendar.MINUTE)).toString();
		}
		
		int hour = feedDate.get(Calendar.HOUR_OF_DAY);
		if( hour == 0 ) {
			hr = "12";
		} else {
			if( hour < 10 ) {
				hr = new StringBuffer().append("0").append(hour).toString();
			} else {
				if( hour > 12 ) {
					hour -= 12;
				}
			
				hr = new StringBuffer().append(hour).toString();
			}
		}
		
		String merid = "am";
		if( feedDate.get(Calendar.HOUR_OF_DAY) >= 12 ) {
			merid = "pm";
		}
		
		if( numDays == 0 ) {
		    // Today
			timePart = new StringBuffer().append(hr).append(":").append(min).append(merid).toString();
			return timePart;
		} else if( numDays >= 1 && numDays <= 6 ) {
			// 1 to 6 days back shows only the weekday name, e.g. "Monday".
			return longDayNames[feedDate.get(Calendar.DAY_OF_WEEK) - 1];
		} else {
			// MONTH is 0-based, hence + 1: a March date shows as "3/7/<year> 2:05pm".
			datePart = new StringBuffer().append(feedDate.get(Calendar.MONTH) + 1).append("/")
			.append(feedDate.get(Calendar.DAY_OF_MONTH)).append("/").append(feedDate.get(Calendar.YEAR))
			.append(" ").append(hr).append(":").append(min).append(merid).toString();
			return datePart;
        } 	
    } 
		
	/** 
	 * Takes a given time value and formats how long before the current
	 * time it lies, in days, hours or minutes.
	 * @param creationTime the time the feed was created
	 * @return a formatted String, or an empty one for non-positive times
	 */
	public static String timeAgo(long creationTime) {
		// Take the given time as millis and convert to seconds
		if (creationTime <= 0)
			return "";
		// Both values are truncated to whole seconds before subtracting.
		long created = creationTime / 1000L;
		long now = System.currentTimeMillis() / 1000L;
		
		long diff = (long) (now - created);// Seconds
		String ret = null;
		long days = (long) (diff / 86400);
		// A difference of exactly one whole day is reported in hours instead. For example, 30
		// hours gives "30 hours ago", and only two days or more give a day count.
		if(days == 1)
			days = 0;
		diff -= days * 86400;
		long hours = (long)(diff / 3600);
		diff -= hours * 3600;
		long mins = (long)(diff / 60);
				
		if (days >= 1) {                                 
			if (days > 1) ret = days + " days ago";  
			else ret = "one day ago";      
		} else {                                        
			if (hours >= 1) {                           
				if (hours > 1) ret = hours + " hours ago";  
				else ret = "one hour ago";    
			} else {                               
				if (mins >= 1) {                      
					if (mins > 1) ret = mins + " minutes ago";  
					else ret = "one minute ago"; 
				} else {                                
					// Also reached for future times, where the difference is negative.
					ret = "Now";                    
				}                                         
			}                                            
		}
		
		return ret;
	}
	
	/**
	 * A function that merges two images, both aligned to the right edge.
	 * Pixels of the second image that are not fully transparent cover the first.
	 * @param outer the image below
	 * @param inner the image drawn over it
	 * @return the merged image, or null if either image is null
	 */
	public static Image mergeImages(Image outer, Image inner) {
		int[] outerImage, innerImage;// Used to extract image data
		int height;
			
		// If either image is null return null, can't combine them
		if (outer == null || inner == null)
				return null;
				
		// Find the largest width and largest height
		int outerWidth = outer.getWidth(), innerWidth = inner.getWidth();
		
		int outerHeight = outer.getHeight(), innerHeight = inner.getHeight();

		// The canvas takes the larger width and height. Both images are aligned to the right and
		// top edges, e.g. outer 40x20 with inner 30x30 gives 40x30 with the inner image starting
		// at x = 10.
		int width = Math.max(outerWidth, innerWidth);
		height =  Math.max(outerHeight , innerHeight);

		// Get the outer image data and convert it to RGB
		outerImage = new int[width * height];
				
		// The scan length is the source width, so rows are packed at that width, matching the i *
		// outerWidth indexing below.
		outer.getRGB(outerImage, 0, outer.getWidth(), 0, 0,
				outer.getWidth(), outer.getHeight());
				
		// Get the inner image data and convert it to RGB
		innerImage = new int[width * height];
		inner.getRGB(innerImage, 0, inner.getWidth(), 0, 0,
				inner.getWidth(), inner.getHeight());
				
		// Compute the x offsets					
		int offsetOuterX = width - outerWidth;	
		int offsetInnerX = width - innerWidth;
				
		// Manage merged image
		int[] mergedImage = new int[width * height];
		
		for (int i=0;i < height; i++) {
			for (int j=0; j < width; j++) {
				int outerPixel = 0;
				if (j >= offsetOuterX && i < outerHeight) {
					outerPixel = outerImage[i * outerWidth + j - offsetOuterX];
				}
				int innerPixel = 0;
				if (j >= offsetInnerX && i < innerHeight) {
					innerPixel = innerImage[i * innerWidth + j - offsetInnerX];
				}
				
				// Only a zero alpha byte lets the outer pixel show. A partly transparent inner
				// pixel replaces the outer one without blending, and areas covered by neither
				// image stay 0, which is fully transparent.
				mergedImage[i * width + j] = ((innerPixel & 0xFF000000) == 0) ? outerPixel : innerPixel;
			}
		}	
				
		// Create a new Image object from the pixel array
		Image mergedImg = Image.createRGBImage(mergedImage, width, height,
				true);

		return mergedImg;
	}

	/**
	 * Returns the device name held by the device configuration
	 * @return the device name
	 */
	public static String notifyDevice(){
	   return DeviceConfig.deviceModel;
	}
	
	/**
	 * Returns the vendor as specified in the jad file
	 * @return the vendor name
	 */
	public static String getVendor() {
		String vendor = ((MIDlet)MainMIDlet.instance).getAppProperty("MIDlet-Vendor");
		// A missing or empty jad value falls back to a fixed default and is logged at ERROR level.
		if (StringUtil.isEmpty(vendor)) {
			vendor = "Example Vendor";
			Log.log("Warning: Jad file MIDlet-Vendor parameter is missing !" + " Using default " + vendor, LevelType.ERROR);
		}
		return vendor;
	}
	
	/**
	 * Returns the application name as specified by the jad file
	 * @return the app name
	 */
	public static String getAppName() {
		String name = ((MIDlet)MainMIDlet.instance).getAppProperty("MIDlet-Name");
		if (StringUtil.isEmpty(name)) {
			name = "Social Net";
			Log.log("Warning: Jad file MIDlet-Name parameter is missing !" + " Using default " + name, LevelType.ERROR);
		}
		return name;
	}
	
	/**
	 * Returns the carrier display name
	 * @return the carrier display name
	 */
	public static String getCarrierDisplayName() {
		String displayName = LocalizedStrings.getString( 57 );
		String carrier = getCarrier();
		if(StringUtil.isEmpty(carrier)) {
			return displayName;
		}
		
		// The carrier match trims and ignores case; every other carrier keeps string 57.
		if ("TMOUS".equalsIgnoreCase(carrier.trim())) {
			displayName = LocalizedStrings.getString( 652 );
		}
		
		return displayName;
	}
	
	/**
	 * Returns the carrier name used for the carrier label
	 * @return the carrier label
	 */
	public static String getCarrierLabel() {
		// The label ends up equal to getCarrierDisplayName for every carrier, since both apply the
		// same "TMOUS" override.
		String carrierName = getCarrierDisplayName();
		String carrier = getCarrier();
		
		if(StringUtil.isEmpty(carrier)) {
			return carrierName;
		}		
		
		if ("TMOUS".equalsIgnoreCase(carrier.trim())) {
			carrierName = LocalizedStrings.getString( 652 );
		}
		
		return carrierName;
	}
	
	/**
	 * Returns the application name as it appears in user interface
	 * @return the app title
	 */
	public static String getCarrierTitle() {
		String carrier;
		boolean defaultTitle;
		carrier = getCarrier();
		defaultTitle = true;
		
		if (!StringUtil.isEmpty(carrier) && "TMOUS".equalsIgnoreCase(carrier.trim()))
			defaultTitle = false;
		
		// Default carriers get string 88 filled with the app title; "TMOUS" gets string 402, which
		// takes no title.
		return (defaultTitle)
			? LocalizedStrings.getStringWithArg( 88, getAppTitle() )
			: LocalizedStrings.getString( 402 );
	}	
	
	/**
	 * Returns the application title that appeared in CarrierTitle()
	 * @return the app title
	 */
	public static String getAppTitle() {
		String carrier;
		boolean defaultTitle;
		carrier = getCarrier();
		defaultTitle = true;
		
		if (!StringUtil.isEmpty(carrier) && "TMOUS".equalsIgnoreCase(carrier.trim()))
			defaultTitle = false;
		
		String appTitle;
		if (defaultTitle)
		{
			appTitle = ((MIDlet)MainMIDlet.instance).getAppProperty("ApplicationTitle");
			
			// Falls back to the jad MIDlet-Name via getAppName, which may log its own warning as
			// well.
			if (StringUtil.isEmpty(appTitle)) {
				appTitle = getAppName();
				Log.log("Warning: Jad file ApplicationTitle parameter is missing !"	+ " Using default " + appTitle, LevelType.ERROR);
			}
		} else {
			// For "TMOUS" the title is empty, matching getCarrierTitle not using it there.
			appTitle = "";
		}
		return appTitle;
	}
	
	/**
	 * Returns the Product Key
	 * @return the product id followed by "-NJI"
	 */
	public static String getProductKey(){
		// String.valueOf turns a missing ProductId into "null", giving "null-NJI".
		return new StringBuffer(String.valueOf(((MIDlet)MainMIDlet.instance).getAppProperty("ProductId")))
			.append("-NJI").toString();
	}
	
	/**
	 * Returns the version as specified by the jad file
	 * @return current application version
	 */
	public static String getVersion() {
		// May return null when the property is absent; no default is applied.
		return ((MIDlet)MainMIDlet.instance).getAppProperty("MIDlet-Version");
	}
	
	/**
	 * Returns the host for HTTP requests.
	 * @return
	 */
	public static String getServerUrl() {
		String serverUrl = ((MIDlet)MainMIDlet.instance).getAppProperty("ServerUrl");

		return serverUrl;
	}
	
	/**
	 * Returns the host for HTTP requests in case of server connection failure.
	 * @return
	 */
	public static String getBackupServerUrl() {
		String serverUrl = ((MIDlet)MainMIDlet.instance)
				.getAppProperty("BackupServerUrl");
		
		return serverUrl;
	}

	/**
	 * Specific Carrier Device Id
	 * @return
	 */
	public static String getCarrierDeviceId() {
		String carrierDeviceId = ((MIDlet) MainMIDlet.instance)
				.getAppProperty("CarrierDeviceId");

		if (carrierDeviceId == null || carrierDeviceId.length() == 0) {
			carrierDeviceId = "";
		}

		return carrierDeviceId;
	}
	
	/**
	 * Disable Image Download
	 * @return
	 */
	public static int getDisableImageDownload() {
		String disableImageDownload = ((MIDlet) MainMIDlet.instance)
				.getAppProperty("DisableImageDownload");

		int delay = 0;
		if (disableImageDownload != null && disableImageDownload.length() > 0) {
			// A non-numeric value throws NumberFormatException; an absent or empty value gives 0.
			delay = Integer.parseInt(disableImageDownload);
		}

		return delay;
	}
	
	/**
	 * Max Dynamic Images in RMS
	 * @return
	 */
	public static int getMaxDynamicImagesInRms() {
		String maxDynamicImages = ((MIDlet) MainMIDlet.instance)
				.getAppProperty("MaxDynamicImagesInRMS");

		int max = 0;
		if (maxDynamicImages != null && maxDynamicImages.length() > 0) {
			max = Integer.parseInt(maxDynamicImages);
		}

		return max;
	}
	
	/**
	 * Max dynamic Images in memory. Falls back to the RMS value if not set.
	 * @return
	 */
	public static int getMaxDynamicImagesInMemory() {
		String maxDynamicImages = ((MIDlet) MainMIDlet.instance)
				.getAppProperty("MaxDynamicImagesInMemory");
		
		if (maxDynamicImages != null && maxDynamicImages.length() > 0) {
			return Integer.parseInt(maxDynamicImages);			
		}
		
		// Falls back to the RMS limit, which is itself 0 when unset.
		return getMaxDynamicImagesInRms();		
	}
	
	/**
	 * Carrier
	 * @return
	 */
	public static String getCarrier() {
		String carrier = ((MIDlet) MainMIDlet.instance)
				.getAppProperty("Carrier");

		// Never returns null; callers such as isViewRssInBrowser call methods on the result
		// without a null check.
		if (carrier == null || carrier.length() == 0) {
			carrier = "";
		}

		return carrier;
	}

    /**
     * Carrier Country
     */
    public static String getCarrierCountries() {
    	String carrierCountries = ((MIDlet)MainMIDlet.instance).getAppProperty("CarrierCountries");

    	if ( carrierCountries == null || carrierCountries.length() == 0) {
    		carrierCountries = "";
    	}
    	return carrierCountries;
    }    
	
    /**
     * Twitter Links
     * @return
     */
    public static boolean isTwitterLinksEnabled() {
        String twitterLinksEnabled = ((MIDlet) MainMIDlet.instance)
                .getAppProperty("TwitterLinks");

        // Only the exact lower-case "true" enables; "TRUE" or "yes" count as false.
        if (twitterLinksEnabled != null && twitterLinksEnabled.equals("true")) {
            return true;
        } else {
            return false;
        }
    }	
    
    /**
	 * Preliminary Check
	 * @return
	 */
    public static boolean isPreliminaryCheckAllowed() {
        String preliminaryCheckAllowed = ((MIDlet) MainMIDlet.instance)
                .getAppProperty("allowPreliminaryCheck");

        if (preliminaryCheckAllowed != null && preliminaryCheckAllowed.equals("true")) {
            return true;
        } else {
            return false;
        }
    }	
    
    /**
	 * Is Fast Startup Enabled
	 * @return
	 */
    public static boolean isFastStartupEnabled() {
        String fastStartupEnabled = ((MIDlet) MainMIDlet.instance)
                .getAppProperty("fastStartupEnabled");

        if (fastStartupEnabled != null && fastStartupEnabled.equals("true")) {
            return true;
        } else {
            return false;
        }
    }	
    
    /**
     * Application debug flag
     * @return
     */
    public static boolean isDebugEnabled() {
    	String enableDebug = ((MIDlet)MainMIDlet.instance).getAppProperty("EnableDebug");
    	if(enableDebug != null && enableDebug.equals("true")) {
    		return true;
    	} else {
    		return false;
    	}
    } 
    
    /**
     * Decides whether RSS news details are viewed in the built-in browser.
     * For "att" carriers this is off unless the jad flag is set; for others
     * it is on unless the jad flag says otherwise.
     * @return
     */
    public static boolean isViewRssInBrowser() {
    	boolean viewRssInBrowser = true;
    	String viewRssInBrowserParam = ((MIDlet)MainMIDlet.instance).getAppProperty("ViewRssInBrowser");
    	
    	String carrier = AppUtil.getCarrier();
    	// Carriers starting with "att" in any case need an explicit "true". All others are on
    	// unless the value is present and not exactly "true".
    	if(carrier.toLowerCase().startsWith("att")) {
    		if(viewRssInBrowserParam != null && viewRssInBrowserParam.equals("true")){
    			viewRssInBrowser = true;
    		} else {
    			viewRssInBrowser = false;
    		}
    	} else {
    		if(viewRssInBrowserParam == null || viewRssInBrowserParam.equals("true")) {
    			viewRssInBrowser = true;
    		} else {
    			viewRssInBrowser = false;
    		}
    	}
    	
    	return viewRssInBrowser;
    } 
    
    /**
     * Returns the phone number registered on this device
     * @return the registered phone number
     */
    public static String getDeviceInfo() {
    	// Get the registered phone number
    	String manufacturer = SessionManager.connect().notifyDevice().getManufacturer();
		// StringBuffer.append turns a null manufacturer into the text "null".
		return new StringBuffer().append("").append(manufacturer).toString();
	}
    
    /**
	 * Gets the maximum number of cached lines
	 * @return 0 if the parameter does not exist
	 */
    public static int getMaxCachedLines() {
        String cachedLines = ((MIDlet) MainMIDlet.instance).getAppProperty("MaxCachedLines");

        if (cachedLines != null && cachedLines.length() != 0) {
            return Integer.parseInt(cachedLines);
        } else {
            return 0;
        }
    }
    
	public static String getMainClassName() {
		return MainMIDlet.instance.getClass().getName();
	}
	
	public final void setFlagAndRefresh(int index, boolean selected) {
		// Does nothing at all unless the index is in the feed list.
		if (getCarousselManager().isLoaded(index)) {
			int feedIndex = getCarousselManager().getSlot(index);
			// The flag update is skipped when no position is found, but selection and refresh
			// still happen.
			if (feedIndex != -1) {
				loadedFlags[feedIndex] = selected;
			}
			getCarousselManager().setSelected(index, selected);
			getUiManager().refreshScreen(true);
		}
	}
	
	/**
     * Play alert sound
     * @param type the alert type whose sound is played
     * @return whether such sound exists, and sound has been instructed to play.
     */
	public static boolean playAlertSound(final AlertType type) {
		try {
			// Any exception, including the one a null type causes, is reported as false.
			return type.playSound(Display.getDisplay(MainMIDlet.instance));
			
		} catch (Exception exc) {
			return false;
		}
	}
	
	
	/**
	* Vibrate the Device.
	*/
	public static void vibrateDevice(){
		try{
			// Vibrates for 800 ms; failures are ignored, and the boolean result of vibrate is not
			// used.
			Display.getDisplay(MainMIDlet.instance).vibrate(800);
       }catch(Exception e){}
	}    
	
	/**
     * returns true if SoftKeyHandling is set in build params 
     * 
     * @return
     */
    public static boolean isImplFlagSet(){
    	return DeviceConfig.softKeyHandling;
    }
    
    
    /**
     * Preload
     * @return
     */
    public static boolean isPreloadEnabled() {
        String preloadEnabled = ((MIDlet) MainMIDlet.instance)
                .getAppProperty("Preload");

        if (preloadEnabled != null && preloadEnabled.equals("true")) {
            return true;
        } else {
            return false;
        }
    }	
    
    /**
     * Use RMS
     * @return
     */
    public static boolean isRmsEnabled() {
        String flagString = ((MIDlet) MainMIDlet.instance)
                .getAppProperty("USE_RMS");

        // Defaults to true; any present value other than exactly "true" disables.
        if (flagString != null && !flagString.equals("true")) {
            return false;
        } else {
            return true;
        }
    }	
    
    /**
     * Display pictures in details
     * @return default value true
     */
    public static boolean isDisplayPicsDetails() {
        String displayPics = ((MIDlet) MainMIDlet.instance)
                .getAppProperty("display_pics_details");

        if (displayPics != null && !displayPics.equals("true")) {
            return false;
        } else {
            return true;
        }
    }	
    
    /**
     * Display pictures in lists
     * @return default value true
     */
    public static boolean isDisplayPicsList() {
        String displayPics = ((MIDlet) MainMIDlet.instance)
                .getAppProperty("display_pics_list");

        if (displayPics != null && !displayPics.equals("true")) {
            return false;
        } else {
            return true;
        }
    }  
    
    /**
     * Determines if a data charges screen shall be displayed.
     * 
     * @return true if the screen shall be displayed.
     */
    public static boolean shouldShowDataChargesScreen(){
    	String showDataChargesScreen;
    	boolean showDataChargesScreenBool = true;
    	
    	// A non-empty jad value always wins. Otherwise the screen shows, except for carriers
    	// "TMOUK" and "OTIE".
    	if(!StringUtil.isEmpty((showDataChargesScreen = ((MIDlet)MainMIDlet.instance).getAppProperty("showDataChargesScreen")))) {
    		showDataChargesScreenBool = showDataChargesScreen.equals("true");
    	} else {
    		String carrier = getCarrier();
    		if(("TMOUK".equalsIgnoreCase(carrier)) || ("OTIE".equalsIgnoreCase(carrier)) ){
    			showDataChargesScreenBool = false;
    		}
    	}
    	
    	return showDataChargesScreenBool;
    }
    
    /**
     * Determines if a product info screen shall be displayed.
     * 
     * @return true if the screen shall be displayed.
     */
    public static boolean shouldShowProductInfoScreen(){
    	String showProductInfoScreen;
    	boolean showProductInfoScreenBool = false;
    	
    	// A non-empty jad value always wins. Otherwise the screen shows only for "TMOUK", "TMOUS"
    	// and "OTIE".
    	if(!StringUtil.isEmpty((showProductInfoScreen = ((MIDlet)MainMIDlet.instance).getAppProperty("showProductInfoScreen")))) {
    		showProductInfoScreenBool = showProductInfoScreen.equals("true");
    	} else {
    		String carrier = getCarrier();
    		if( ("TMOUK".equalsIgnoreCase(carrier)) 
    			|| ("TMOUS".equalsIgnoreCase(carrier)) 
    			|| ("OTIE".equalsIgnoreCase(carrier)) ){
    			showProductInfoScreenBool = true;
    		}
    	}
    	
    	return showProductInfoScreenBool;
    }
    
    /**
     * Determines if the key press of VK_FIRE / VK_ENTER shall be passed to the focused TextInputController.
     * 
     * @return true if the key press shall be passed.
     */
    public static boolean shouldPassActivationKeyToTextInput(){
    	String passActivationKeyToTextInputController;
    	boolean passActivationKeyToTextInputControllerBool = false;
    	
    	// A non-empty jad value always wins. Otherwise only "TMOUS" on a device for which
    	// DeviceConfig.needsDelay() holds passes the key.
    	if(!StringUtil.isEmpty((passActivationKeyToTextInputController = ((MIDlet)MainMIDlet.instance).getAppProperty("passActivationKeyToTextInputController")))) {
    		passActivationKeyToTextInputControllerBool = passActivationKeyToTextInputController.equals("true");
    	} else {
    		String carrier = getCarrier();
    		if(("TMOUS".equalsIgnoreCase(carrier)) && DeviceConfig.needsDelay()){
    			passActivationKeyToTextInputControllerBool = true;
    		}
    	}
    	
    	return passActivationKeyToTextInputControllerBool;
    }
    
    /**
     * Add blank lines to show more contents
     */
    public static void addBlankLines(TextView expandedMessage,int lines){
        String text="";
        // lines - 1 newlines give lines rows of text, e.g. 3 gives "\n\n"; lines of 1 or less
        // gives an empty text.
        for (int k=0;k<lines-1;k++){
            text+="\n";
        }
        expandedMessage.setMaxLines(lines);
        expandedMessage.setRuns(new ViewItem[]{new TextItem(text)});
        // Measuring must come before getLineCount so the count reflects the new blank text.
        expandedMessage.onMeasure(0,0);
        expandedMessage.setMaxLines(expandedMessage.getLineCount());
    }
}
