/*
 * Runs queued RunnableTask objects one at a time on a single background thread, which the lazily
 * created singleton starts in its constructor. enqueue puts each task in the priority or the
 * normal Vector according to its isActive flag, then wakes the worker. The worker's run loop takes
 * tasks through connect, which blocks until work exists and always empties the priority queue
 * before the normal one. Both queues are static, so every instance shares them.
 */
package unnamed;

import java.util.Vector;

public final class ActionQueue extends ManagerAccess implements Runnable {
   private Thread worker;
   private static ActionQueue instance;
   private static Vector normalActions = new Vector();
   private static Vector priorityActions = new Vector();

   public static ActionQueue getInstance() {
      if(instance == null) {
         instance = new ActionQueue();
      }

      return instance;
   }

   private ActionQueue() {
      this.worker = new Thread(this);
      this.worker.start();
   }

   /**
    * Synchronized on the queue so that adding a task and calling notifyAll pair with the wait in
    * connect. Without notifyAll, a worker that is already waiting would not see the new task.
    */
   public final synchronized void enqueue(RunnableTask task) {
      Log.info((new StringBuffer("PUSH ACTION: ")).append(task.toString()).toString());
      if(task.isActive()) {
         priorityActions.addElement(task);
      } else {
         normalActions.addElement(task);
      }

      this.notifyAll();
   }

   /**
    * True on the worker thread, that is inside a task.
    */
   public final boolean isWorkerThread() {
      return Thread.currentThread() == this.worker;
   }

   /**
    * Example: priority [P1] and normal [N1, N2] are handed out as P1, then N1, then N2. An
    * interrupt during the wait returns null, which run skips.
    */
   private RunnableTask connect() {
      RunnableTask task = null;
      synchronized(this) {
         while(priorityActions.size() == 0 && normalActions.size() == 0) {
            try {
               this.wait();
            } catch (InterruptedException e) {
               return null;
            }
         }

         if(priorityActions.size() > 0) {
            task = (RunnableTask)priorityActions.firstElement();
            priorityActions.removeElementAt(0);
         } else if(normalActions.size() > 0) {
            task = (RunnableTask)normalActions.firstElement();
            normalActions.removeElementAt(0);
         }

         return task;
      }
   }

   /**
    * The outer loop catches any Throwable a task throws, logs it and goes back to taking tasks, so
    * one failing task does not end the worker thread.
    */
   public final void run() {
      while(true) {
         try {
            while(true) {
               RunnableTask task;
               if((task = this.connect()) != null) {
                  Log.info((new StringBuffer("RUN ACTION: ")).append(task.toString()).toString());
                  task.run();
               }
            }
         } catch (Throwable e) {
            e.printStackTrace();
            Log.error("ActionQueue", e, "Exception on run");
         }
      }
   }
}
