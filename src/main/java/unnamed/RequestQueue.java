/*
 * Singleton FIFO queue of BaseRequests. enqueue appends an item and wakes waiters, and dequeue
 * blocks until an item exists, then removes and returns the oldest. An interrupted wait makes
 * dequeue return null.
 */
package unnamed;

import java.util.Vector;

public final class RequestQueue
{
  private static RequestQueue instance = null;
  private static Vector items = new Vector(10);

  public static synchronized RequestQueue getInstance()
  {
    if (instance == null) {
      instance = new RequestQueue();
    }
    return instance;
  }

  private RequestQueue()
  {
  }

  public final synchronized void enqueue(BaseRequest item)
  {
    items.addElement(item);
    notifyAll();
  }

  public final BaseRequest dequeue()
  {
    BaseRequest item = null;
    synchronized (this) {
      boolean done = false;
      // The size is re-checked after every wake, so a wake while the queue is still empty just
      // waits again.
      while (!done)
        if (items.size() == 0)
          try {
            wait();
          }
          catch (InterruptedException e) {
            return null;
          }
        else
          done = true;
      if (items.size() > 0) {
        item = (BaseRequest)items.firstElement();

        items.removeElementAt(0);
      }
    }
    return item;
  }
}
