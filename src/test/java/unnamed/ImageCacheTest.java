package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImageCacheTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void avatarsOfAFeedLoadFromTheImageUrl() throws Exception {
        ActionQueue.getInstance().enqueue(NavigationTask.createPage(2, SourceType.FACEBOOK, 1));
        SignInScreen2 form = App.waitForScreen(SignInScreen2.class);
        form.nameField.setText("alice");
        form.secretField.setText("secret");
        form.onCommand("SIGNIN");
        App.waitUntil("a feed screen", () -> !(App.screen() instanceof SignInScreen2) && App.screen() instanceof BaseScreen2
                && App.screen() != StatusScreen2.getInstance());
        System.out.println("SCREEN " + App.screen());
        App.waitUntil("avatar requests", () -> !App.backend.imageRequests().isEmpty());
        Thread.sleep(3000);
        System.out.println("IMAGES " + App.backend.imageRequests());
    }
}
