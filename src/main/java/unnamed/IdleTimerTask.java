/*
 * TimerTask that enqueues a RefreshCommand on the ActionQueue each time it runs.
 */
package unnamed;

import java.util.TimerTask;

final class IdleTimerTask extends TimerTask
{
  IdleTimerTask(PreferencesScreen screen)
  {
  }

  public final void run()
  {
    ActionQueue.getInstance().enqueue(new RefreshCommand());
  }
}
