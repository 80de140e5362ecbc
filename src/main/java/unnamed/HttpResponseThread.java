/*
 * Worker thread that takes requests from a shared RequestQueue and calls raiseEvent on each until
 * halted. A Throwable from one request is printed and logged, and the loop goes on.
 */
package unnamed;

public final class HttpResponseThread extends Thread {
   private RequestQueue queue = null;
   private boolean running = true;


   public HttpResponseThread(RequestQueue queue) {
      this.queue = queue;
   }

   public final void begin() {
      this.running = true;
      this.start();
   }

   /**
    * notifyAll wakes any thread waiting on the queue's monitor, so the loop can recheck running
    * and exit.
    */
   public final void halt() {
      this.running = false;
      synchronized(this.queue) {
         this.queue.notifyAll();
      }
   }

   public final void run() {
      while(this.running) {
         try {
            BaseRequest request;
            if((request = this.queue.dequeue()) != null) {
               request.raiseEvent();
            }
         } catch (Throwable error) {
            error.printStackTrace();
            Log.error("HttpResponseThread", error, null);
         }
      }

   }
}
