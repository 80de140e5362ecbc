package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * MySpace's profile links (service_url_get package=display), in one app (name order): the rule
 * that fills =SID, =USERID, =KEY and =BASEURL into their URLs, then opening one in the browser
 * (last: leaving for the browser ends the app).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProfileLinksTest {
    /** The URLs the app asked the device to open (MicroEmulator only reports them). */
    static final List<String> opened = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startApp() throws Exception {
        org.microemu.app.ui.Message.addListener((level, title, text, error) -> {
            String prefix = "MIDlet requests that the device handle the following URL: ";
            if (text != null && text.startsWith(prefix)) {
                opened.add(text.substring(prefix.length()));
            }
        });
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void a_theLinksGetTheSessionTheUserTheKeyAndTheServerFilledIn() throws Exception {
        ServiceSession myspace = profile();
        String base = App.backend.baseUrl();
        String sid = SocialFeedTest.user().sid();
        String key = ((SettingsStore) myspace.getSession().getConnection()).loadSecret();
        assertTrue(key.length() > 0);
        assertEquals(List.of(
                "My profile " + base + "/web/myspace/profile?sid=" + sid + "&uid=bob",
                "Friend requests " + base + "/web/myspace/requests?sid=" + sid + "&key=" + key,
                "Photos " + base + "/web/myspace/photos?sid=" + sid + "&uid=bob",
                "Blog " + base + "/web/myspace/blog?uid=bob&back=" + UrlCodec.encode(base),
                "My Comments " + base + "/web/myspace/comments?uid=bob"), links(myspace));
    }

    @Test
    public void b_aProfileLinkOpensInTheBrowser() throws Exception {
        profile();
        ServiceScreen2 page = App.waitForScreen(ServiceScreen2.class);
        App.waitUntil("the rows", () -> page.view.getChildren().length == 6);
        // "Friend requests", the second row under the status, chosen with the keys
        for (int i = 0; i < 5 && page.view.getVisibleCount() != 2; i++) {
            App.key(-2);
        }
        App.key(-5);
        App.waitUntil("Launch Browser?", () -> SignInTest.popupText().contains("mobile website"));
        assertTrue(opened.isEmpty());
        App.key(-6);
        String sid = SocialFeedTest.user().sid();
        App.waitUntil("the link opened", () -> opened.contains(App.backend.baseUrl() + "/web/myspace/requests?sid=" + sid + "&key=" + sid));
        App.waitUntil("the app ended", () -> org.microemu.MIDletBridge.getMIDletContext(impl.MainMIDlet.instance) == null);
    }

    /** MySpace signed in, on its profile page (the carousel's), with its five links. */
    static ServiceSession profile() throws Exception {
        ServiceSession myspace = SocialFeedTest.signIn(SourceType.MYSPACE, "bob");
        SocialFeedTest.carousel(SourceType.MYSPACE);
        App.waitForScreen(ServiceScreen2.class);
        App.waitUntil("the links", () -> myspace.getContacts().size() == 5);
        return myspace;
    }

    /** "caption url" of each link, in their order. */
    static List<String> links(ServiceSession service) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < service.getContacts().size(); i++) {
            ContactItem link = (ContactItem) service.getContacts().elementAt(i);
            out.add(link.getName() + " " + link.getUrl());
        }
        return out;
    }
}
