/*
 * Derives static device settings once at startup. init reads the device model from the application
 * properties and looks up its profile to get a family name. It then asks the UI canvas for pointer
 * support and sets suspend, minimize, exit-wait, fullscreen, soft-key and low-memory flags from
 * the family prefix and from specific models. Application properties can override several tuning
 * values and, after the family rules, the string-width correction and the minimizable and
 * suspendable flags. All state lives in static fields, read through public fields and the
 * navigation accessors below. init reads properties through MainMIDlet.instance and the
 * "UiManager" service, so both must exist before it runs.
 */
package impl;

import unnamed.GameCanvas;
import unnamed.MenuEntry;
import unnamed.PreloadRegistry;
import unnamed.ServiceRegistry;

/**
 * Holds the current configuration of ISkoot.
 *
 */
public final class DeviceConfig {
    /** which model of device we're running under */
    public static String deviceModel = null;

    /** which family of device we're running under */
    public static String  deviceFamily = null;

    /** whether the midlet is suspendable */
    public static boolean suspendable = true;

    /** whether the midlet is minimizable */
    public static boolean minimizable = false;

    /** whether we should enable fullscreen mode when available */
    public static boolean fullscreenMode = false;

    /** whether we're running under a soft-key handling device */
    public static boolean softKeyHandling = false;

    /** whether we have to reverse the semantics of soft-keys (left = right) */
    public static boolean reverseSoftKeys = false;    

    /** whether it's a pointer-navigation-capable device, by default enable pointers if we have pointer support */
    private static boolean pointerNavigation = false;
    /** whether it's a key-navigation-capable device */
    private static boolean keysNavigation = true;
    
    /** the pixels tollerance for detecting a dragged pointer */
    public static int dragTolerance = 5;
    /** the divider to compute a slide event */
    public static int slideTriggerDivider = 3;
    /** the milliseconds between dragged events */
    private static int normalDragInterval = 20;
    
    /** whether we should skip the exit-wait */
    public static boolean skipExitWait = false;


    /** device-specific mode flags */
    private static boolean lowMemoryMode  = false;
    /**
     * Set only for a few listed models in one family branch, and read back through
     * isLegacyKeyMode.
     */
    private static boolean legacyKeyMode  = false;

    /** device-specific fullscreen flag */
    public static boolean forceFullscreen = false;
    
    /** whether the softkeys are offset from the screen border */
    public static boolean softKeysOffset = false;
    
    
    /** correction factor for string width */
    public static int stringWidthCorrection = 0;
    
    /**
     * Initializes the currently used device dependent attributes.
     */
    public static void init() throws Exception {
	        // Without a DeviceName property the model stays null, and several family branches
	        // below call equalsIgnoreCase on it, so those branches need the property to be set.
	        deviceModel  = MainMIDlet.getStringProperty("DeviceName", deviceModel);
	        // The profile's title becomes the family name that every prefix test below is matched
	        // against.
	        final MenuEntry profile = PreloadRegistry.getInstance().findProfileByModel(deviceModel);
	        if ( profile != null ) {
	        	deviceFamily =  profile.title;
	        } else {
	        	// With no profile the family becomes Unknown, which matches none of the prefixes
	        	// below, so init ends by throwing the family-not-found exception.
	        	deviceFamily = "Unknown";
	        }
	        GameCanvas canvas = (GameCanvas) ServiceRegistry.getService("UiManager");
	        pointerNavigation = canvas.hasPointerSupport();
	        // The canvas's pointer support is the ceiling: the property is read only when the
	        // canvas reports support, so it can switch pointers off but never on.
	        if( pointerNavigation ) {
	        	pointerNavigation = MainMIDlet.getBooleanProperty("IS_POINTER_NAVIGATION_ENABLED", pointerNavigation);
	        }
	        // Key navigation starts true and can be turned off only on pointer devices, so a
	        // device without pointer support always keeps keys enabled and never counts as
	        // pointer-only.
	        if( pointerNavigation ) {
	        	keysNavigation = MainMIDlet.getBooleanProperty("IS_KEYS_NAVIGATION_ENABLED", keysNavigation);
	        }
	        softKeysOffset  = MainMIDlet.getBooleanProperty("HAS_SOFTWKEYS_OFFSET", softKeysOffset);
	        // Each integer override goes through Integer.parseInt, so a non-numeric value throws
	        // out of init. When the property is absent, the current value round-trips, for example
	        // 5 becomes "5" and parses back to 5.
	        dragTolerance = MainMIDlet.getIntProperty("POINTER_DRAGGED_TOLLERANCE", dragTolerance);
	        slideTriggerDivider = MainMIDlet.getIntProperty("SLIDE_TRIGGER_PAGE_WIDTH_DIVIDER", slideTriggerDivider);
	        normalDragInterval = MainMIDlet.getIntProperty("NORMAL_DRAG_INTERVAL", normalDragInterval);
	        
	        // Families are chosen by name prefix. Each branch assigns only some flags and the rest
	        // keep their field initializers, so suspendable stays true for any family whose branch
	        // never clears it.
	        if (deviceFamily.startsWith("BB")) {
	        	// BBxx family
	        	suspendable   = false;
	            minimizable   = true;
	            skipExitWait  = true;
	            fullscreenMode = true;
	            softKeyHandling = true;
	        } else {
	            if (deviceFamily.startsWith("HUA")) {
	            	// HUAxx family
	            	skipExitWait  = true;
	    			fullscreenMode = true;
	    			softKeyHandling = false;
	    			reverseSoftKeys = false;
	    			minimizable = true;
	    			
	    		} else if (deviceFamily.startsWith("HTC")) {
	    			// HTC xx family
	                suspendable  = false;
	    			skipExitWait = true;
	    			fullscreenMode = false;
	    			softKeyHandling = false;
	    			reverseSoftKeys = false;
	    			
	    			if ((deviceModel.equalsIgnoreCase("NOK/E71"))||
	    				(deviceModel.equalsIgnoreCase("NOK/E71X"))||
	    				(deviceModel.equalsIgnoreCase("NOK/E73"))||
	    				(deviceModel.equalsIgnoreCase("NOK/5230"))){
	    				minimizable  = true;
	    				suspendable = true;
	    			}
	    			if ((deviceModel.equalsIgnoreCase("NOK/RM614"))||
	    				(deviceModel.equalsIgnoreCase("NOK/E73"))){
	    				lowMemoryMode = true;
	    			}
	    			
	    		} else if (deviceFamily.startsWith("KAL")) {
	    			// KAL xx family
	    			skipExitWait  = true;
	    			fullscreenMode = true;
	    			softKeyHandling = false;
	    			reverseSoftKeys = true;
	    			minimizable = true;

	    		} else if (deviceFamily.startsWith("KYO")) {
	    			// KYO xx family
	    			skipExitWait  = true;
	    			fullscreenMode = true;
	    			softKeyHandling = false;
	    			reverseSoftKeys = false;
	    			minimizable = true;
	    			
	    		} else if (deviceFamily.startsWith("LG")) {
	    			// LG xx family
	    			skipExitWait  = true;
	    			fullscreenMode = false;
	    			softKeyHandling = true;
	    			reverseSoftKeys = false;
	    			
	    			// Within the 240x400 touch family every model except the one excluded runs in
	    			// low-memory mode, while the whole 480x800 touch family does.
	    			if (deviceFamily.equalsIgnoreCase("LG_240x400_TOUCH")) {
	    				if(!deviceModel.equalsIgnoreCase("LG/GS505")) {
	    				lowMemoryMode = true;
	    				}} else if (deviceFamily.equalsIgnoreCase("LG_480x800_TOUCH")) { 
	    					lowMemoryMode = true;
	    			}
	    			if ((deviceModel.equalsIgnoreCase("LG/GD710"))||
	    				(deviceModel.equalsIgnoreCase("LG/GR700"))){
	    					minimizable = true;
	    			}            			
	    			// These listed models swap their soft keys even though the family default set
	    			// just above leaves them unswapped.
	    			if ((deviceModel.equalsIgnoreCase("LG/GW820"))|| // reverse softkeys on some touch models
	    					(deviceModel.equalsIgnoreCase("LG/KM900"))||
	    					(deviceModel.equalsIgnoreCase("LG/GT950"))||
	    					(deviceModel.equalsIgnoreCase("LG/GS505"))||
	    					(deviceModel.equalsIgnoreCase("LG/GD570"))){
	    						reverseSoftKeys = true;
	    			}
	    		} else if (deviceFamily.startsWith("MOTO")) {
	    			// MOTOxx family
	    			skipExitWait  = false;
	    			fullscreenMode = false;
	    			softKeyHandling = false;
	    			reverseSoftKeys = false;

	    			if (deviceModel.equalsIgnoreCase("MOTO/QA1")) {
	    				suspendable = true;
	    			}
	    			if (deviceModel.equalsIgnoreCase("MOTO/WX450")) {
	    				lowMemoryMode = true;
	    			}
	    			// One of these models is also low-memory; both become minimizable, which this
	    			// family otherwise leaves false.
	    			if ((deviceModel.equalsIgnoreCase("MOTO/WX440"))||(deviceModel.equalsIgnoreCase("MOTO/WX450"))){
	    				minimizable = true;
	    			}

	    		} else if (deviceFamily.startsWith("NOK")) {
	    			// NOKxx family
	    			suspendable  = false;
	    			skipExitWait = true;
	    			fullscreenMode = false;
	    			softKeyHandling = false;
	    			reverseSoftKeys = false;
	    			
	    			// Only the listed models of this family get suspend back and become
	    			// minimizable; the rest stay non-suspendable and non-minimizable.
	    			if ((deviceModel.equalsIgnoreCase("NOK/E71"))||
	    				(deviceModel.equalsIgnoreCase("NOK/E71X"))||
	    				(deviceModel.equalsIgnoreCase("NOK/E73"))||
	    				(deviceModel.equalsIgnoreCase("NOK/5230"))){
	    				minimizable  = true;
	    				suspendable = true;
	    			}
	    			if ((deviceModel.equalsIgnoreCase("NOK/RM614"))||
	    				(deviceModel.equalsIgnoreCase("NOK/E73"))){
	    				lowMemoryMode = true;
	    			}
	    			
	    		} else if (deviceFamily.startsWith("PAN")) {
	    			// PANxx family
	    			skipExitWait   = true;
	    			fullscreenMode = false;
	    			softKeyHandling = true;
	    			reverseSoftKeys = false;
	    			
	    			if (deviceModel.equalsIgnoreCase("PAN/C530")||deviceModel.equalsIgnoreCase("PAN/C740")) {    				
	                    lowMemoryMode  = true;
	                }		
	                // These models get both low-memory mode and minimizing; the one model tested
	                // next gets minimizing alone.
	                if (deviceModel.equalsIgnoreCase("PAN/P7000")||
	                    deviceModel.equalsIgnoreCase("PAN/P7040")||
	                    deviceModel.equalsIgnoreCase("PAN/P9020")||
	                    deviceModel.equalsIgnoreCase("PAN/P2020")||
	                    deviceModel.equalsIgnoreCase("PAN/P9030")) {    				
	                    lowMemoryMode  = true;
	                    minimizable    = true;
	                }
	                if (deviceModel.equalsIgnoreCase("PAN/P2000")) {    				
	                	minimizable = true;
	                }
	                
                } else if (deviceFamily.startsWith("SAM")) {
	                // SAMxx family
	                skipExitWait      = true;
	                fullscreenMode 	  = false;
	                softKeyHandling   = true;
	                reverseSoftKeys   = false;
	                
	                // These listed models become both minimizable and suspendable.
	                if (deviceModel.equalsIgnoreCase("SAM/A597")||
	                    deviceModel.equalsIgnoreCase("SAM/A897")||
	                    deviceModel.equalsIgnoreCase("SAM/T359")||
	                    deviceModel.equalsIgnoreCase("SAM/T479")||
	                    deviceModel.equalsIgnoreCase("SAM/T669")){     				
	                    minimizable   = true;
	                    suspendable   = true;
	    			}
	    			if (deviceModel.equalsIgnoreCase("SAM/A667")||
	    				deviceModel.equalsIgnoreCase("SAM/A927")||
	    				deviceModel.equalsIgnoreCase("SAM/A817")){	    			        				
	    				minimizable = true; 			    				
	    			}
	                // Low-memory mode applies to two whole families by name plus the listed
	                // models; needsDelay later reports it only on landscape screens.
	                if (deviceFamily.equalsIgnoreCase("SAM_320x240_WM")||
	                    deviceFamily.equalsIgnoreCase("SAM_220x176")||
	                    deviceModel.equalsIgnoreCase("SAM/A667")||
	                    deviceModel.equalsIgnoreCase("SAM/A697")||
	                    deviceModel.equalsIgnoreCase("SAM/A797")||
	                    deviceModel.equalsIgnoreCase("SAM/A867")||    				
	                    deviceModel.equalsIgnoreCase("SAM/A877")||
	                    deviceModel.equalsIgnoreCase("SAM/A887")||
	                    deviceModel.equalsIgnoreCase("SAM/T479")||
	                    deviceModel.equalsIgnoreCase("SAM/T669")||
	                    deviceModel.equalsIgnoreCase("SAM/T359")){
	                    lowMemoryMode  = true;
	                }
	                if (deviceModel.equalsIgnoreCase("SAM/A597")||
	                    deviceModel.equalsIgnoreCase("SAM/A817")||
	                    deviceModel.equalsIgnoreCase("SAM/A697")||
	                    deviceModel.equalsIgnoreCase("SAM/A797")||
	                    deviceModel.equalsIgnoreCase("SAM/A897")){
	                    legacyKeyMode  = true;
	                }                
	                
	                // This family also forces fullscreen, offsets the soft keys and sets the
	                // string width correction to 1, which the STRING_WIDTH_CORRECTION_FACTOR
	                // property read at the end can still replace.
	                if (deviceFamily.equalsIgnoreCase("SAM_320x240_WM")) {
	                	forceFullscreen       = true;
	                	softKeysOffset        = true;
	                    stringWidthCorrection = 1;
	                }

	            } else if (deviceFamily.startsWith("SH")) {
	            		// SHxx family
	            		skipExitWait      = true;
	            		fullscreenMode    = false;
	            		softKeyHandling   = true;
	            		reverseSoftKeys   = true;
	            			
	            		// Only this model of the family is minimizable and low-memory.
	            		if (deviceModel.equalsIgnoreCase("SH/STX2")) {
	            		minimizable   = true;
	            		lowMemoryMode = true;
	            	}
	            } else if (deviceFamily.startsWith("SE")) {
	            	// Every model in this family is minimizable and starts with reversed soft
	            	// keys.
	            	minimizable     = true;
	                skipExitWait    = true;
	                fullscreenMode  = true;
	                softKeyHandling = true;
	                reverseSoftKeys = true;

	                // Matched with case-sensitive equals, unlike the equalsIgnoreCase tests
	                // elsewhere, so the model name must match exactly in case; these three models
	                // get the normal soft-key order back.
	                if (deviceModel.equals("SE/Z750A") ||
	                    deviceModel.equals("SE/W760A") ||    			        	
	                    deviceModel.equals("SE/W518I")) {
	                    reverseSoftKeys = false;
	    			}
	                if (deviceModel.equals("SE/K770I") ||
	                    deviceModel.equals("SE/K530I")) {
	    			}      			        	
	                if (deviceModel.equals("SE/Z750A")) {
	                }
	            } else {
	            	// The remaining families are tested in a nested else, and anything still
	            	// unmatched throws.
	            	if (deviceFamily.startsWith("SC")) {
	    			// SCxx family
		    			skipExitWait     =  true;
		    			fullscreenMode   =  false;
		    			softKeyHandling  =  true;
		    			reverseSoftKeys  =  false;
		    			            			
		            	if (deviceModel.equalsIgnoreCase("SC/GTX75")) {
		            		lowMemoryMode = true;
		            	}
		    
	                } else if (deviceFamily.startsWith("ZTE")) {
	                // ZTExx family
	                skipExitWait     =  true;
	                fullscreenMode   =  false;
	                softKeyHandling  =  false;
	                reverseSoftKeys  =  false;
	                    
	                if (deviceModel.equalsIgnoreCase("ZTE/F160")) {
	                    minimizable  = true;
						}
	                } else {
	                    // MainMIDlet.initApp catches this and shows the message on an error form
	                    // with an Exit command instead of starting the application.
	                    throw new Exception("\nCalling from BuildManger.init2\nfamilyRef = " + deviceFamily + " not found");
	                }
	            }
	        }
            // These overrides run after the family rules, so the property wins. A family that sets
            // minimizable true ends false with MINIMIZABLE=no, because "no" is not "true", does
            // not start with y and is not "1".
            stringWidthCorrection = MainMIDlet.getIntProperty("STRING_WIDTH_CORRECTION_FACTOR", stringWidthCorrection);
            minimizable = MainMIDlet.getBooleanProperty("MINIMIZABLE", minimizable);
	        suspendable = MainMIDlet.getBooleanProperty("SUSPENDABLE", suspendable);	        
    }

    /**
     * Tells whether the low-memory mode applies, which is the case
     * only when the first StyleManager value exceeds the second.
     */
    public static boolean needsDelay() {
    	// Only low-memory devices can need the delay; otherwise the screen size is never
    	// consulted.
    	if(!lowMemoryMode) {
    		return false;
    	} else {
    		// The comparison is strictly greater, so only landscape screens qualify: 320 by 240
    		// gives true, while 240 by 320 or a square screen gives false.
    		if((StyleManager.getScreenWidth() > StyleManager.getScreenHeight())) {
    			return true;
    		} else {
    			return false;
    		}
    	}
    }

    public static boolean isLegacyKeyMode() {
        return legacyKeyMode;
    }
    /**
     * Is it a pointer-navigation-capable device?
     * 
     * @return true if so
     */
    public static boolean isPointerEnabled() {
        return pointerNavigation;
    }

    /**
     * 
     * @return true if it's a key-navigation-capable device
     */
    public static boolean isKeysEnabled() {
        return keysNavigation;
    }
    
    /**
     * 
     * @return true if both key and pointer navigation are enabled
     */
    public static boolean isBothNavigation() {
        // True only on pointer devices where the keys property left key navigation on.
        return (keysNavigation && pointerNavigation) ;
    }
    
    /**
     * Is it a pointer-navigation device, only
     * 
     * @return true if so
     */
    public static boolean isPointerOnly() 
    {
    	// Requires pointer support plus IS_KEYS_NAVIGATION_ENABLED set to false, since key
    	// navigation cannot be turned off any other way.
    	return pointerNavigation && !keysNavigation;
    }    
}
