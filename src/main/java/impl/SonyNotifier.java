/*
 * Raises a notification only while the MIDlet is not visible. On LG/U990 it asks LgDeviceHandler
 * whether the MIDlet is in the background; on other models it asks the UiManager canvas whether
 * its displayable is hidden. Two Sony Ericsson models are woken by showing the UI again, and other
 * models get an entry in the activity menu.
 */
package impl;

import com.sonyericsson.ui.UIActivityMenu;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import unnamed.AppUtil;
import unnamed.GameCanvas;
import unnamed.ManagerAccess;
import unnamed.ServiceRegistry;
import unnamed.SessionManager;

public class SonyNotifier extends ManagerAccess implements Notifier {

    private static SonyNotifier instance;

    public static SonyNotifier connect() {
        if (instance == null) {
            instance = new SonyNotifier();
        }
        return instance;
    }

    /**
     * Calls SessionManager.connect() once, when the single instance is built.
     */
    private SonyNotifier() {
        SessionManager.connect();
    }

    public final void notifyDevice() {
        // only notify while the midlet is in the background or its UI is hidden
        if (DeviceConfig.deviceModel.equals("LG/U990")) {
            if (!LgDeviceHandler.connect().isInBackground()) {
                return;
            }
        } else if (!((GameCanvas) ServiceRegistry.getService("UiManager")).isDisplayableHidden()) {
            return;
        }

        if ((DeviceConfig.deviceModel.equals("SE/W580I")) || (DeviceConfig.deviceModel.equals("SE/U5AT"))) {
            log("**** WakeUp Sony ****");
            // Clearing the current displayable first means the UI manager's displayable is then
            // set as a fresh change, rather than re-setting the one that is already current.
            Display.getDisplay(MainMIDlet.instance).setCurrent(null);
            Display.getDisplay(MainMIDlet.instance).setCurrent(getUiManager().asDisplayable());
            return;
        }


        try {
            // Merges the two chat icons into a single image for the activity menu entry. If
            // loading, merging or adding the event fails, the error is logged and no notification
            // is shown.
            Image frames = StyleManager.getImage("service/im/chat.png");
            Image srcImg = StyleManager.getImage("service/im/chat_ongoing.png");
            Image im = AppUtil.mergeImages(frames, srcImg);
            UIActivityMenu.getInstance(MainMIDlet.instance).addEvent(AppUtil.getAppName(), "New Events", null, im);
        } catch (Exception e) {
            logError("SEBackgroundDeviceNotifier", e, "At SE notifyDevice: ");
        }
    }
}
