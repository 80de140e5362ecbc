package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import backend.State;

/**
 * The Verify of "Verify Number" (display_reg=1): the number and country the registration stored
 * are shown and sent again.
 */
public class ValuesTest {

    @BeforeClass
    public static void startApp() throws Exception {
        System.setProperty("backend.display_reg", "1");
        App.start();
    }

    @Test
    public void verifyNumberShowsAndSendsTheRegisteredNumberAndCountry() throws Exception {
        // the data-charges notice, the licence, then the registration of a number
        App.waitForScreen(ConfirmScreen.class);
        App.key(-6);
        App.waitUntil("the licence", () -> ((BaseScreen2) App.screen()).getScreenType() == 10);
        App.settle();
        App.key(-6);
        App.waitForScreen(AccountScreen.class);
        App.key(-4);
        FirstRunTest.typeInField("2025550147");
        App.key(-6);
        App.waitForScreen(PopupDialog.class);
        App.key(-6);
        App.waitForScreen(StatusScreen2.class);
        State.User user = App.backend.users().get(0);
        String code = user.registration().get("code");
        // the update after the sign-in asks to verify the number; "Refresh Now" fetches it
        AppMenuTest.menu(0);
        App.waitUntil("Verify Number with the number", () -> SignInTest.popupText().contains("Your 2025550147 phone number"));
        App.key(-6); // Verify
        App.waitUntil("account_create again", () -> !code.equals(user.registration().get("code")));
        assertEquals("2025550147", user.registration().get("phone"));
        // the country code it was sent with is the stored one
        assertEquals("1", AppSettings.getInstance().getValue(AppSettings.countryCode));
    }
}
