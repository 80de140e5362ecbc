/*
 * Background thread that registers the MIDlet for SMS push on a configured port and then listens
 * for SMS on that port. startListening reads the port and MIDlet name from AppSettings and starts
 * the thread. run registers with PushRegistry when nothing is registered yet, then openConnection
 * opens the connection and runs receiveLoop. The platform's message callback and stopListening
 * both raise a pending-signal counter under this object's monitor, and the loop takes one message
 * per signal. Text containing gcd leads to a device notification or an update request, and text
 * with # passes what follows it to SessionManager as a named listener.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.microedition.io.Connector;
import javax.microedition.io.PushRegistry;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

public final class SmsPushReceiver
extends Thread
implements MessageListener {
    /**
     * Supplies isBackground and requestUpdate to the receive loop.
     */
    private SessionManager2 controller = null;
    private String smsPort = null;
    private String midletName = null;
    private MessageConnection connection = null;
    /**
     * True until startListening; stopListening, a failed receive and run's teardown set it back to
     * true.
     */
    private boolean closed = true;
    /**
     * Signals not yet taken by receiveLoop: signalMessage raises it and each loop pass lowers it
     * by one.
     */
    private int pendingSignals = 0;

    public SmsPushReceiver(SessionManager2 sessionManager2) {
        this.controller = sessionManager2;
    }

    /**
     * Reads the settings before starting, so run sees them. Thread.start throws if this thread was
     * already started, so each receiver listens only once.
     */
    public final void startListening() {
        this.smsPort = AppSettings.getInstance().getValue(AppSettings.smsPort);
        this.midletName = AppSettings.getInstance().getValue(AppSettings.midletName);
        this.closed = false;
        super.start();
    }

    public final void stopListening() {
        this.closed = true;
        // Closing frees the port for the receiver of the next session and ends a receive() in
        // progress; the signal wakes a loop parked in wait().
        try {
            if (this.connection != null) {
                this.connection.close();
            }
        }
        catch (IOException iOException) {
            Log.info(new StringBuffer().append("stop ").append(iOException.toString()).toString());
        }
        this.signalMessage();
    }

    @Override
    public final void run() {
        Log.info("registerToSMSPush");
        // Registration needs both a port and a MIDlet name; openConnection runs afterwards whether
        // or not registration happened.
        if (!StringUtil.isEmpty(this.smsPort) && !StringUtil.isEmpty(this.midletName)) {
            try {
                // Any push connection already registered for this MIDlet suite counts as done,
                // whatever its port.
                String[] connections = PushRegistry.listConnections(false);
                if (connections != null && connections.length != 0) {
                    Log.info("already registered");
                } else if (this.smsPort != null && this.smsPort.length() > 0) {
                    Log.info(new StringBuffer().append("register to sms://:").append(this.smsPort).append(", ").append(this.midletName).append(",\"*\"").toString());
                    PushRegistry.registerConnection(new StringBuffer().append("sms://:").append(this.smsPort).toString(), this.midletName, "*");
                } else {
                    Log.info("sms port undefined!");
                }
            }
            catch (IOException iOException) {
                Log.info(new StringBuffer().append("can't register to sms ").append(iOException.toString()).toString());
            }
            catch (Exception exception) {
                Log.info(new StringBuffer().append("can't register to sms ").append(exception.toString()).toString());
            }
        } else {
            Log.log("missing port and/or midletname", LevelType.CUSTOM);
        }
        // A true result means the receiver was stopped or the loop ended. closed is set again,
        // then the listener is detached and the connection is closed and dropped.
        if (this.openConnection()) {
            Log.info("stopConnection");
            if (this.connection != null) {
                this.closed = true;
                try {
                    this.connection.setMessageListener(null);
                    this.connection.close();
                    this.connection = null;
                    return;
                }
                catch (IOException iOException) {
                    Log.info(new StringBuffer().append("stop ").append(iOException.toString()).toString());
                    return;
                }
                catch (Exception exception) {
                    Log.info(new StringBuffer().append("stop ").append(exception.toString()).toString());
                    return;
                }
            }
        }
    }

    /**
     * Returns true when the receiver is closed, either before opening or after receiveLoop ends,
     * and returns false when the port is missing.
     */
    private boolean openConnection() {
        Log.info("at startConnection");
        if (StringUtil.isEmpty(this.smsPort)) {
            Log.log("missing port", LevelType.CUSTOM);
            return false;
        }
        try {
            // Cleared in startListening(); the loop exits as soon as this is true, and a stop made
            // before this point skips opening.
            if (this.closed) {
                return true;
            }
            // Opens only when no connection exists. Mode 1 is READ, and this object is set as the
            // listener so that notifyIncomingMessage can signal the loop.
            if (this.connection == null) {
                this.connection = (MessageConnection)Connector.open(new StringBuffer().append("sms://:").append(this.smsPort).toString(), 1);
                this.connection.setMessageListener(this);
                Log.info(new StringBuffer().append("opened SMS connection on port ").append(this.smsPort).toString());
                // blocks until the receiver is closed
                this.receiveLoop();
            }
            Log.info(new StringBuffer().append("we have open connection on port ").append(this.smsPort).toString());
        }
        catch (IOException iOException) {
            Log.info(new StringBuffer().append("can't open sms connection ").append(iOException.toString()).toString());
        }
        catch (Exception exception) {
            Log.info(new StringBuffer().append("can't open sms connection ").append(exception.toString()).toString());
        }
        // An open failure leaves closed false, so run() skips teardown.
        return this.closed;
    }

    /**
     * Each pass waits for a pending signal, takes one, then blocks in receive() for a single
     * message. Any receive failure, including the one caused by stopListening closing the
     * connection, sets closed and returns.
     */
    private void receiveLoop() {
        while (!this.closed) {
            synchronized (this) {
                // Waits only when no signal is pending, so signals that arrive while a message is
                // being handled are taken without blocking; e.g. two notifications during one
                // receive leave a count of 2, and the next two passes skip wait().
                if (this.pendingSignals == 0) {
                    try {
                        Log.info("I'm waiting ......");
                        this.wait();
                    }
                    catch (Exception exception) {
                        Log.info(new StringBuffer().append("Not waiting ").append(exception.toString()).toString());
                    }
                }
                // Decremented even when wait() ended with an exception.
                --this.pendingSignals;
            }
            Message message;
            try {
                message = this.connection.receive();
                Log.info("WE GOT SMS :)");
            }
            catch (IOException iOException) {
                Log.info(new StringBuffer().append("receive ").append(iOException.toString()).toString());
                this.closed = true;
                return;
            }
            catch (Exception exception) {
                Log.info(new StringBuffer().append("receive ").append(exception.toString()).toString());
                this.closed = true;
                return;
            }
            String text;
            try {
                if (message instanceof BinaryMessage) {
                    Log.info("handleReceiveSms binary");
                    byte[] payload = ((BinaryMessage)message).getPayloadData();
                    // Binary payloads are decoded as UTF-8; if that encoding is unsupported, the
                    // message is skipped.
                    text = new String(payload, "UTF-8");
                } else if (message instanceof TextMessage) {
                    Log.info("handleReceiveSms text");
                    text = ((TextMessage)message).getPayloadText();
                } else {
                    Log.info(new StringBuffer().append("handleReceiveSms unknown format for message ").append(message).toString());
                    // Other message types become empty text, which leads to no action.
                    text = "";
                }
            }
            catch (UnsupportedEncodingException unsupportedEncodingException) {
                Log.info(new StringBuffer().append("handleReceiveSms ").append(unsupportedEncodingException.toString()).toString());
                continue;
            }
            Log.info(new StringBuffer().append("handleReceiveSms smstext: ").append(text).toString());
            // Null or empty text gives 0, which is ignored. Text containing gcd in any case gives
            // 1, and this check comes first; otherwise text containing # gives 2. E.g. "Code
            // #1234" gives 2 and "GCD #1" gives 1.
            int kind = text != null && text.length() != 0 ? (text.toLowerCase().indexOf("gcd") > -1 ? 1 : (text.indexOf("#") > -1 ? 2 : 0)) : 0;
            switch (kind) {
                case 1: {
                    // In the background, the current screen's device notifier is triggered if
                    // there is one; in the foreground, an update is requested with the reason
                    // smsGcd.
                    if (this.controller.isBackground()) {
                        Log.info("handleReceiveSms in BG");
                        DeviceNotifier deviceController = SessionManager.connect().getScreen();
                        if (deviceController != null) {
                            deviceController.notifyDevice();
                        }
                        continue;
                    }
                    Log.info("handleReceiveSms in FG");
                    this.controller.requestUpdate("smsGcd", false, (ResponseListener2)null);
                    continue;
                }
                case 2: {
                    // The code is everything after the first #; e.g. "Code #1234" yields "1234",
                    // and a trailing # yields an empty string.
                    String code = text.substring(text.indexOf("#") + 1);
                    Log.info(new StringBuffer().append("handleReceiveSms verification code: ").append(code).toString());
                    SessionManager.connect().addNamedListener(code, (ResponseListener2)null);
                    continue;
                }
                default:
                    continue;
            }
        }
    }

    /**
     * The messaging implementation calls this on its own thread; only messages on this receiver's
     * connection signal the loop.
     */
    public final void notifyIncomingMessage(MessageConnection messageConnection) {
        Log.info("notifyIncomingMessage");
        if (messageConnection == this.connection) {
            this.signalMessage();
        }
    }

    /**
     * Synchronized so that the counter change and notify happen under the monitor receiveLoop
     * waits on; notify wakes at most one waiting thread.
     */
    private synchronized void signalMessage() {
        ++this.pendingSignals;
        this.notify();
    }
}
