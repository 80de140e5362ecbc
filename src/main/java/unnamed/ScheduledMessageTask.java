/*
 * Timer task that queues a popup's owner action when it has one, and a RefreshTask2 otherwise.
 */
package unnamed;

import java.util.TimerTask;

final class ScheduledMessageTask extends TimerTask
{
  private PopupDialog message;

  ScheduledMessageTask(PopupDialog m)
  {
    this.message = m;
  }

  public final void run()
  {
    if (this.message.owner != null) {
      ActionQueue.getInstance().enqueue(this.message.owner);
    }
    else
      ActionQueue.getInstance().enqueue(new RefreshTask2());
  }
}
