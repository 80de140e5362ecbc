/*
 * A synchronized first-in, first-out queue of Message2 items. enqueue appends a message and wakes
 * waiting threads. take removes the oldest message, blocking while the queue is empty. wakeUp
 * rouses waiters without adding anything.
 */
package unnamed;

import java.util.Vector;

public final class MessageQueue {
    private Vector items = new Vector();

    public final synchronized int size() {
        return this.items.size();
    }

    public final synchronized void clear() {
        this.items.removeAllElements();
    }

    public final synchronized void removeByType(Mode type) {
        for (int i = this.items.size() - 1; i > -1; i--) {
            final Message2 msg = (Message2) this.items.elementAt(i);
            if (msg.getType() == type) {
                this.items.removeElementAt(i);
            }
        }
    }

    public final synchronized void enqueue(Message2 msg) {
        this.items.addElement(msg);
        notifyAll();
    }

    public final synchronized void wakeUp() {
        notifyAll();
    }

    /**
     * Waits at most once. If the thread is interrupted, or woken by wakeUp with nothing queued,
     * take returns null, so callers must handle null.
     */
    public final Message2 take() {
        synchronized (this) {
            Message2 msg = null;
            if (this.items.size() == 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
            if (this.items.size() > 0) {
                msg = (Message2) this.items.firstElement();
                this.items.removeElementAt(0);
            }
            return msg;
        }
    }
}
