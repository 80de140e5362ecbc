/*
 * Timer task that resets an item list's cursor, refreshes its active item and requests a repaint.
 */
package unnamed;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
   private AbstractItemList owner;

   RefreshTask(AbstractItemList owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.cursor.setPosition(-1);
      this.owner.refreshActive();
      this.owner.getUiManager().requestRepaint(false);
   }
}
