package impl;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import unnamed.ActionQueue;
import unnamed.AppLogger;
import unnamed.GameCanvas;
import unnamed.Log;
import unnamed.Refreshable2;
import unnamed.ServiceRegistry;
import unnamed.ServiceSwitchCommand;
import unnamed.StartAppScreen;
import unnamed.StringUtil;

/**
 * The MIDlet entry class of the application; it handles the application manager's calls to startApp(), pauseApp() and destroyApp().
 */
public class MainMIDlet extends ISkootMIDlet implements CommandListener {

    /**
     * Set in the constructor; the static property getters read through it, so they need this
     * MIDlet constructed first.
     */
    public static MainMIDlet instance;

    private Display display;
    private Form form;
    private Command exitCommand;

    public MainMIDlet() {
        instance = this;
    }

    /**
	 * Initializes the application.
	 */
	protected final void initApp() {
		
		// Started before DeviceConfig.init, which fetches the UiManager service from
		// ServiceRegistry and calls it.
		new ServiceBootstrap(this).handleAction();

		try {
			DeviceConfig.init();
			// Needs deviceFamily and deviceModel, which only exist after DeviceConfig.init, so
			// these two calls cannot swap.
			StyleManager.init(DeviceConfig.deviceFamily, DeviceConfig.deviceModel);
			// Branches test family prefixes only; a model-specific tweak inside a branch checks
			// deviceModel.
			String lower = DeviceConfig.deviceFamily;
			String model = DeviceConfig.deviceModel;
			if (lower.startsWith("LG")) {
				// Every table has 12 entries because the JAD overrides below write indices 8 to
				// 11; trailing zeros leave those slots open.
				KeyMapping.keyCodes = new int[] { -6, -7, -3, -4, -2, -1, -5, -10, -16, 0, 0, 0 };
				KeyMapping.keyRepeatLimit = 4;
				KeyMapping.maxKeyCode = 65536;
				KeyMapping.keyRepeatDelay = 3;
				KeyMapping.keyRepeatCount = 0;
			} else if (lower.startsWith("HUA")) {
				KeyMapping.keyCodes = new int[] { -6, -7, -3, -4, -2, -1, -5, -10, -8, 0, 0, 0 };
				KeyMapping.keyRepeatLimit = 786432;
				KeyMapping.maxKeyCode = 65536;
				KeyMapping.keyRepeatDelay = 3;
				KeyMapping.keyRepeatCount = 0;
				KeyMapping.keyPressCount = 1;
				KeyMapping.keyReleaseCount = 0;
			} else if (lower.startsWith("HTC")) {
				KeyMapping.keyCodes = new int[] { -6, -7, -3, -4, -2, -1, -5, -10, 0, 0, 0, 0 };
				KeyMapping.keyRepeatLimit = 786432;
				KeyMapping.maxKeyCode = 65536;
				KeyMapping.keyRepeatDelay = 3;
				KeyMapping.keyRepeatCount = 0;
				KeyMapping.keyPressCount = 1;
				KeyMapping.keyReleaseCount = 0;
			} else if (lower.startsWith("KAL")) {
				KeyMapping.keyCodes = new int[] { -6, -7, -3, -4, -2, -1, -5, -10, -8, -23, 0, 0 };
				KeyMapping.keyRepeatLimit = 786432;
				KeyMapping.maxKeyCode = 65536;
				KeyMapping.keyRepeatDelay = 3;
				KeyMapping.keyRepeatCount = 0;
				KeyMapping.keyPressCount = 1;
				KeyMapping.keyReleaseCount = 0;
			} else if (lower.startsWith("KYO")) {
				KeyMapping.keyCodes = new int[] { -6, -7, -3, -4, -2, -1, -5, -10, 0, 0, 0, 0 };
				KeyMapping.keyRepeatLimit = 786432;
				KeyMapping.maxKeyCode = 65536;
				KeyMapping.keyRepeatDelay = 3;
				KeyMapping.keyRepeatCount = 0;
				KeyMapping.keyPressCount = 1;
				KeyMapping.keyReleaseCount = 0;
			} else if (lower.startsWith("MOTO")) {
				KeyMapping.keyCodes = new int[] { -21, -22, -2, -5, -6, -1, -20, -10, -8, 0, 0, 0 };
				// One model in this family remaps four entries of the table just built; the array
				// is new, so no other family is affected.
				if (DeviceConfig.deviceModel.endsWith("MOTO/VA76")) {
					KeyMapping.keyCodes[2] = -3;
					KeyMapping.keyCodes[3] = -4;
					KeyMapping.keyCodes[4] = -2;
					KeyMapping.keyCodes[6] = -5;
				}
				KeyMapping.keyRepeatLimit = 262148;
				KeyMapping.maxKeyCode = 65536;
				KeyMapping.keyRepeatDelay = 262147;
				KeyMapping.keyRepeatCount = 0;
				KeyMapping.keyPressCount = 0;
				KeyMapping.keyReleaseCount = 0;
			} else if (lower.startsWith("NOK")) {
				KeyMapping.keyCodes = new int[] { -6, -7, -3, -4, -2, -1, -5, -10, 0, 0, 0, 0 };
				KeyMapping.keyRepeatLimit = 786432;
				KeyMapping.maxKeyCode = 65536;
				KeyMapping.keyRepeatDelay = 3;
				KeyMapping.keyRepeatCount = 0;
				KeyMapping.keyPressCount = 1;
				KeyMapping.keyReleaseCount = 0;
			} else if (lower.startsWith("PAN")) {
				// These families take their table from initKeyCodes; the JAD overrides below still
				// index up to 11 into whatever array it installs.
				KeyMapping.initKeyCodes();
			} else if (lower.startsWith("SAM")) {
				KeyMapping.keyCodes = new int[] { -6, -7, -3, -4, -2, -1, -5, -10, -8, 0, 0, 0 };
				KeyMapping.keyRepeatLimit = 786432;
				KeyMapping.maxKeyCode = 65536;
				KeyMapping.keyRepeatDelay = 3;
				KeyMapping.keyRepeatCount = 0;
				KeyMapping.keyPressCount = 1;
				KeyMapping.keyReleaseCount = 0;
			} else if (lower.startsWith("SE")) {
				int[] keys = { -6, -7, -3, -4, -2, -1, -5, -10, -8, -11, 0, 0 };
				KeyMapping.keyCodes = keys;
				KeyMapping.keyRepeatLimit = 786432;
				KeyMapping.maxKeyCode = 65536;
				KeyMapping.keyRepeatDelay = 3;
				KeyMapping.keyRepeatCount = 0;
				KeyMapping.keyPressCount = 1;
				KeyMapping.keyReleaseCount = 0;
				// Clears index 9 for this model only; an ABSTRACTKEY_RETURN property below can
				// still set it again.
				if (model.equalsIgnoreCase("SE/Z750A"))
				{
					KeyMapping.keyCodes[9] = 0;
				}
			} else if (lower.startsWith("SH")) {
				KeyMapping.keyCodes = new int[] { -6, -7, -3, -4, -2, -1, -5, -10, -8, 0, 0, 0 };
				KeyMapping.keyRepeatLimit = 786432;
				KeyMapping.maxKeyCode = 65536;
				KeyMapping.keyRepeatDelay = 3;
				KeyMapping.keyRepeatCount = 0;
				KeyMapping.keyPressCount = 1;
				KeyMapping.keyReleaseCount = 0;
			} else if (lower.startsWith("SC")) {
				KeyMapping.keyCodes = new int[] { -6, -7, -3, -4, -2, -1, -5, -10, -16, 0, 0, 0 };
				KeyMapping.keyRepeatLimit = 4;
				KeyMapping.maxKeyCode = 65536;
				KeyMapping.keyRepeatDelay = 3;
				KeyMapping.keyRepeatCount = 0;
			} else {
				if (lower.startsWith("ZTE")) {
					KeyMapping.initKeyCodes();
				} else {
					// Any family prefix not listed here, BB included, throws and lands on the
					// error screen below, even if DeviceConfig.init accepted it.
					throw new Exception("\nCalling from InputManager.init\nfamilyRef = " + lower + " not found");
				}
			}
			String prop;
			// JAD overrides run after the family table, so they win over it. A non-numeric value
			// throws NumberFormatException and ends on the error screen.
			if (!StringUtil.isEmpty(prop = ((MIDlet) instance).getAppProperty("ABSTRACTKEY_CLEAR"))) {
				KeyMapping.keyCodes[8] = Integer.parseInt(prop);
			}
			if (!StringUtil.isEmpty(prop = ((MIDlet) instance).getAppProperty("ABSTRACTKEY_RETURN"))) {
				KeyMapping.keyCodes[9] = Integer.parseInt(prop);
			}
			if (!StringUtil.isEmpty(prop = ((MIDlet) instance).getAppProperty("ABSTRACTKEY_QWERTY_OPEN"))) {
				KeyMapping.keyCodes[10] = Integer.parseInt(prop);
			}
			if (!StringUtil.isEmpty(prop = ((MIDlet) instance).getAppProperty("ABSTRACTKEY_QWERTY_CLOSE"))) {
				KeyMapping.keyCodes[11] = Integer.parseInt(prop);
			}
			// Runs last, so any earlier exception leaves the language unset.
			LocalizedStrings.setLanguage(getAppProperty("Lang"));

		} catch (Exception e) {
			e.printStackTrace();
			// initApp still returns normally here, so ISkootMIDlet marks the app initialized and a
			// later startApp calls onRestart instead of retrying. The form shows the exception
			// text with only an Exit command.
			final String exception = e.toString();
			final MainMIDlet midlet = this;
			midlet.display = Display.getDisplay(midlet);
			midlet.exitCommand = new Command("Exit", Command.SCREEN, 1);
			midlet.form = new Form("\u0041\u0074\u0074\u0065\u006e\u0074\u0069\u006f\u006e: \u0041\u006e\u0020\u0045\u0078\u0063\u0065\u0070\u0074\u0069\u006f\u006e\u0020\u006f\u0063\u0063\u0075\u0072\u0065\u0064");
			midlet.form.append(exception);
			midlet.form.addCommand(midlet.exitCommand);
			midlet.form.setCommandListener(midlet);
			midlet.display.setCurrent(midlet.form);
			// Skips the model-specific step and StartAppScreen, so no normal screen is ever queued
			// after a failed setup.
			return;
		}
		// Reached only after configuration succeeded.
		if (DeviceConfig.deviceModel.equals("LG/U990")) {
			LgDeviceHandler.connect().refresh2();
		}		
		
		// Queued last, once key mapping and language are in place.
		ActionQueue.getInstance().enqueue( new StartAppScreen() );
	}

    /**
     * Runs on every startApp after the first successful initApp.
     */
    public final void onRestart() {
        if (DeviceConfig.deviceModel.equals("SAM/I627") ||
            DeviceConfig.deviceModel.equals("SAM/I637")) {
            GameCanvas.doNothing();
        }
    }

    /**
	 * Signals the MIDlet that it has entered the Paused state.
	 */
	public void pauseApp() {
	}

	/**
	 * Signals the MIDlet to terminate and enter the Destroyed state.
	 */
    public void destroyApp(boolean unconditional) {    	
        // skipExitWait is tested first, so notifyDevice is not called at all when the wait is
        // skipped.
        if (!DeviceConfig.skipExitWait && BackgroundController.connect().notifyDevice()) {            
            ServiceSwitchCommand signOut = new ServiceSwitchCommand(this, null);

            synchronized(this) {
                // An exit from the menu runs on the queue's worker, which could not run a queued
                // sign-out while it waits here, so it signs out itself. Inside the lock, the
                // answer's notify can't come before the wait.
                if (ActionQueue.getInstance().isWorkerThread()) {
                    signOut.run();
                } else {
                    ActionQueue.getInstance().enqueue(signOut);
                }
                try {
                	// Waits at most 6000 ms; it ends sooner only if something calls notify on this
                	// MIDlet. An interrupt just ends the wait.
                	this.wait(6000);
                } catch (Exception ignored) { }
            }
        }
        
        AppLogger log = (AppLogger) ServiceRegistry.getService("Logging");
        // A null service fails instanceof, so no refresh happens; a non-AppLogger service fails
        // the cast above.
        if (log instanceof Refreshable2) {
            Refreshable2 ref = (Refreshable2) log;
            ref.refresh();
        }

        GameCanvas canvas = (GameCanvas) ServiceRegistry.getService("UiManager");
        // Stopped last, after the log has been refreshed.
        canvas.stop();
    }

	public void commandAction(Command cmd, Displayable obj) {
		// Only the Exit command of the error screen is handled here.
		if (cmd == exitCommand) {
			this.notifyDestroyed();
		}
	}

    /**
     * Gets a string property from the application JAD or manifest
     * file.  If the property has not been set to a value in the
     * application JAD or manifest file, <code>defaultValue</code> is returned.
     * @param name property name
     * @param defaultValue default value
     * @return property value or <code>defaultValue</code> if the property
     * has not been set
     */
    public static String getStringProperty(String name, String defaultValue) {
        String val = instance.getAppProperty(name);
        // An empty value counts as unset, so only a non-empty value overrides the default.
        if ((val == null) || (val.length() < 1)) {
            val = defaultValue;    
        } else {
            // Logs only values that came from the JAD or manifest, never the default.
            Log.info("JAD " + name + ": " + val + "\n");
        }
        return val;
    }

    /**
     * Gets an integer property from the application JAD or manifest
     * file.  If the property has not been set to a value in the
     * application JAD or manifest file, <code>defaultValue</code> is returned.
     * @param name property name
     * @param defaultValue default value
     * @return property value or <code>defaultValue</code> if the property
     * has not been set
     */
    public static int getIntProperty(String name, int defaultValue) {
        String val = getStringProperty(name, Integer.toString(defaultValue));
        // The default makes a round trip through its string form; a set but non-numeric value
        // throws NumberFormatException.
        return Integer.parseInt(val);
    }

    /**
     * Gets an integer array property from the application JAD or manifest
     * file.  If the property has not been set to a value in the
     * application JAD or manifest file, <code>defaultValue</code> is returned.
     * @param name property name
     * @param defaultValue default value
     * @return property values or <code>defaultValue</code> if the property
     * has not been set
     */
    public static int[] getIntArrayProperty(String name, int[] defaultValue) {
        // The default is joined into the same comma form a property would use, so {1, 2, 3}
        // becomes "1,2,3" and both paths share one parse.
        StringBuffer sb = new StringBuffer();
        if ((defaultValue != null) && (defaultValue.length > 0)) {
            sb.append(defaultValue[0]);
            for (int ii = 1; ii < defaultValue.length; ii++) {
                sb.append(",");
                sb.append(defaultValue[ii]);
            }
        }
        String prop = getStringProperty(name, sb.toString());
        Vector vals = StringUtil.split(prop, ",");
        int[] result = null;
        // A null result comes only from a split with no elements; any non-numeric element throws
        // NumberFormatException.
        if (vals.size() > 0) {
            result = new int[vals.size()];
            for (int ii = 0; ii < result.length; ii++) {
                result[ii] = Integer.parseInt((String)vals.elementAt(ii));
            }
        }
        return result;
    }

    /**
     * Gets a boolean property from the application JAD or manifest
     * file.  If the property has not been set to a value in the
     * application JAD or manifest file, <code>defaultValue</code> is returned.
     * @param name property name
     * @param defaultValue default value
     * @return property value or <code>defaultValue</code> if the property
     * has not been set
     */
    public static boolean getBooleanProperty(String name, boolean defaultValue) {
        String prop = getStringProperty(name, defaultValue ? Boolean.TRUE.toString() : Boolean.FALSE.toString());
        // True for "true" in any case, anything starting with y or Y, or "1"; any other text, such
        // as "on", gives false.
        return prop.equalsIgnoreCase(Boolean.TRUE.toString())
                || prop.toLowerCase().startsWith("y")
                || prop.equals("1");
    }
}
