/*
 * Hands strings from producer threads to a consumer in first-in, first-out order. enqueue appends
 * under the instance lock and wakes one waiter; dequeue waits once if the queue is empty and then
 * removes the head. dequeue returns null if interrupted or if the queue is still empty after
 * waking.
 */
package unnamed;

import java.util.Vector;

/**
 * A thread safe queue of strings.
 */
public final class MessageQueue2
{
	private static Vector messages = new Vector();
    public final synchronized void enqueue(String item)
    {
    	messages.addElement(item);
        notify();
    }

    public final String dequeue()
    {
    	String action = null;
        synchronized(this)
        {
            if (messages.size() == 0)
            {
                try
                {
                    wait();
                }
                catch (InterruptedException e)
                {
                    return null;
                }
            }
            if (messages.size() > 0)
            {
                action = (String)messages.firstElement();
                messages.removeElementAt(0);
            }
            return action;
        }
    }
}
