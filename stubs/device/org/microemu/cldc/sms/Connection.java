/*
 * Stand-in for the phone's SMS connection (JSR-120 "sms://" in javax.microedition.io.Connector),
 * which MicroEmulator lacks: it opens "sms://:<port>" as org.microemu.cldc.<protocol>.Connection.
 * Only a server connection that receives texts; deliver(port, text) hands one to the connection
 * open on that port, as a text arriving at the phone would.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements MessageConnection, ConnectionImplementation {

    /** The open server connections by port. */
    private static final Hashtable open = new Hashtable();

    private String port;
    private final Vector inbox = new Vector();
    private MessageListener listener;
    private boolean closed;

    /**
     * Hands a text to the connection open on the port and tells its listener. False when no
     * connection is open there.
     */
    public static boolean deliver(String port, final String text) {
        Connection c = (Connection) open.get(port);
        if (c == null) {
            return false;
        }
        MessageListener l;
        synchronized (c) {
            c.inbox.addElement(new TextMessage() {
                public String getPayloadText() {
                    return text;
                }
            });
            c.notifyAll();
            l = c.listener;
        }
        if (l != null) {
            l.notifyIncomingMessage(c);
        }
        return true;
    }

    /** True while a connection is open on the port. */
    public static boolean isOpen(String port) {
        return open.containsKey(port);
    }

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException {
        // "sms://:5000" is a server connection on port 5000; "sms://+1555...:5000" would send.
        String address = name.substring("sms://".length());
        if (!address.startsWith(":")) {
            throw new ConnectionNotFoundException("only server connections (sms://:port): " + name);
        }
        port = address.substring(1);
        synchronized (open) {
            if (open.containsKey(port)) {
                throw new IOException("port " + port + " is in use");
            }
            open.put(port, this);
        }
        return this;
    }

    /** Waits for a text. */
    public synchronized Message receive() throws IOException {
        while (inbox.isEmpty()) {
            if (closed) {
                throw new InterruptedIOException("connection closed");
            }
            try {
                wait();
            } catch (InterruptedException e) {
                throw new InterruptedIOException(e.toString());
            }
        }
        Message m = (Message) inbox.elementAt(0);
        inbox.removeElementAt(0);
        return m;
    }

    public synchronized void setMessageListener(MessageListener l) throws IOException {
        listener = l;
    }

    public void close() throws IOException {
        synchronized (open) {
            if (open.get(port) == this) {
                open.remove(port);
            }
        }
        synchronized (this) {
            closed = true;
            notifyAll();
        }
    }
}
