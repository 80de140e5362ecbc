/*
 * Base for runnable tasks that carry an active flag fixed at construction; subclasses supply run.
 */
package unnamed;

public abstract class RunnableTask extends ManagerAccess implements Runnable {
   private boolean active = true;


   public abstract void run();

   public RunnableTask(boolean active) {
      this.active = active;
   }

   public final boolean isActive() {
      return this.active;
   }
}
