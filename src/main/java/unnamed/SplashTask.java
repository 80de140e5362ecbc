/*
 * Runs a two-step splash sequence on a timer. Step 0 shows the oriented splash image and schedules
 * step 1 one second later, on a new timer stored in the owner. Step 1 logs, marks the owner ready
 * and, unless owner.connect() returns true, shows a progress popup titled with the carrier name.
 */
package unnamed;

import impl.StyleManager;

import java.util.Timer;
import java.util.TimerTask;

final class SplashTask extends TimerTask
{
  private int step;
  private SignInScreen3 owner;

  public SplashTask(SignInScreen3 owner, int step)
  {
    this.owner = owner;
    this.step = step;
  }

  public final void run()
  {
    switch (this.step) {
    case 0:
      String name = StyleManager.getOrientedImageName("product/SplashProduct");
      this.owner.getUiManager().setCurrentScreen(new ImageScreen(name));
      this.owner.timer = new Timer();
      this.owner.timer.schedule(new SplashTask(this.owner, 1), 1000L);
      break;
    case 1:
      Log.info(new StringBuffer("The response is ").append(this.owner.response == null ? "null" : "not empty").toString());
      Log.info("Show progress ... ");

      SignInScreen3.markReady(this.owner, true);
      if (this.owner.connect())
        return;
      String carrier = AppUtil.getCarrierDisplayName();
      this.owner.getUiManager().setCurrentScreen(new ProgressPopup(carrier, new ChoiceItem(null, null)));
      break;
    }
  }
}
