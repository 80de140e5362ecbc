package unnamed;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScratchDeFrogTest {
    @BeforeClass
    public static void s() throws Exception {
        App.start(false, "THEME: DeFrog\n");
    }

    @Test
    public void t() throws Exception {
        App.waitForScreen(StatusScreen2.class);
        ActionQueue.getInstance().enqueue(NavigationTask.createPage(2, SourceType.FACEBOOK, 1));
        SignInScreen2 form = SignInTest.form(SourceType.FACEBOOK);
        System.out.println("DBG form " + form + " left=" + form.getContainer().getLeftAction().connect());
        form.nameField.setText("alice");
        form.secretField.setText("secret");
        App.key(-6);
        App.waitUntil("signed in", () -> SignInTest.session().account("facebook") != null);
        Thread.sleep(2000);
        System.out.println("DBG after " + App.screen());
    }
}
