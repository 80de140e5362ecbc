/*
 * Keeps an HTTP push connection open on its own thread and turns each line the server sends into
 * an action. run calls download once, then repeats it up to five more times while download returns
 * the socket-failure marker. download opens the URL under connectionLock, reads bytes into lines
 * and dispatches on commands such as BTL, END, LOGOFF and GCD, calling back into the platform
 * session. cancel, callable from any thread, clears the volatile running flag and closes the
 * connection; download checks the flag after each blocking step and on every byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;

/**
 * Creates persistent feedback connection to be used for alerts.
 */
final class PushConnection extends Thread
{
    /**
     * Volatile so that a cancel() on another thread is seen by the read loop. Nothing here sets it
     * back to true, so a cancelled instance stays stopped.
     */
    private volatile boolean running   = true;
    private String        url   = null;
    private HttpConnection connection   = null;
    /**
     * Guards the assignment of connection in download and the closing of both resources in
     * closeConnection. A cancel that arrives during the open therefore waits for it and then
     * closes the new connection.
     */
    private Object        connectionLock   = new Object();
    private InputStream   inputStream = null;
    /**
     * The PLATFORM binding, cast to SessionManager2. Its state gates download, and it receives the
     * update requests.
     */
    private SessionManager2        session   = null;
    private int           retryCount         = 0;

    /**
     * Construct push feedback connection.
     * 
     * @param s Push URL
     */
    public PushConnection(String s)
    {
        url = s;
        session = (SessionManager2) SessionManager.connect()
                .findBinding(SourceType.PLATFORM);
    }

    private static synchronized void logFinished()
    {
        Log.log("at PushConnection: DownloadFinished", LevelType.CUSTOM);
    }

    /**
     * Callable from any thread. If the thread has already finished, closing is skipped, because
     * download's finally block has already closed everything.
     */
    public final synchronized void cancel()
    {
        running = false;

        if (isAlive())
        {
            closeConnection();
        }
        Log.info("Canceled");

    }

    public final void run()
    {
        Log.log("PushConnection: Invoke Push", LevelType.CUSTOM);
        String result = download();

        retryCount = 0;
        // The identity test works because download returns the very literal it assigned, and equal
        // literals are the same interned object. Example: if every attempt hits the marker,
        // retryCount runs from 0 to 4 inside the loop, giving five retries and six downloads in
        // all.
        while (retryCount < 5 && "FOUND_SocketBaseIOException" == result)
        {
            Log.info("retry number ........" + retryCount);
            result = download();
            retryCount++;
        }

        logFinished();
    }

    private String download()
    {
        // Holds the line being read and is also the return value; run acts on it only when it is
        // the socket-failure marker.
        String message = "";

        Log.info("start download");
        Object lock = null;
        DeviceNotifier screen =
                SessionManager.connect().getScreen();
        String encSlotId = "";

        // In Mode.SECOND the push service must allow push. If it does not, download returns an
        // empty string without opening anything, so run does not retry.
        if (session.getState() == Mode.SECOND)
        {
            PushService pushservice =
                    PushService.getInstance();
            if (!pushservice.isPushAllowed())
            {
                return message;
            }
        }

        try
        {
            // The flag is checked before opening, after opening, after the response code and
            // before each byte, so a cancel during any blocking step ends the download at the next
            // check.
            if (!running)
            {
                Log.info("Breaking out of donwload because trying to open push when we want to close");
                return message;
            }
            Log.info("Open Push Url = " + url + " acquiring lock");

            synchronized (connectionLock)
            {
                connection =
                        (HttpConnection) Connector.open(url
                                                                         + encSlotId);
                if (connection == null)
                {
                    Log.log("PushConnection: can't open connection",
                                     LevelType.ERROR);
                    return message;
                }
                Log.log("PushConnection: push connection is open. releasing lock",
                                 LevelType.CUSTOM);
            }
            if (!running)
            {
                Log.info("While -Breaking out of donwload because trying to open push when we want to close");
                return message;
            }

            // The response code is only logged; the body is read whatever the code is.
            int retCode = connection.getResponseCode();
            Log.info("Http retCode=" + retCode);
            if (!running)
            {
                Log.info("While -Breaking out of donwload because trying to open push when we want to close");
                return message;
            }
            inputStream =
                    ((InputConnection) connection).openInputStream();

            int ch = 0;
            while (ch != -1)
            {
                if (!running)
                {
                    Log.info("While -Breaking out of donwload because trying to open push when we want to close");
                    return "";
                }
                if (inputStream != null)
                    ch = inputStream.read();
                else
                    break;

                // A newline ends a line, which is uppercased, compared with each command and then
                // cleared. Example: the bytes p, i, n, g, carriage return, newline yield PING,
                // since the carriage return (13) is never appended.
                if (ch == '\n')
                {
                    if (message.toUpperCase()
                            .compareTo("HTTP/1.0 200 OK") == 0)
                    {
                        Log.log("Push Get 200 OK", LevelType.CUSTOM);
                    }
                    else if (message.toUpperCase().compareTo("PING") == 0)
                    {
                        Log.log("Push PING", LevelType.CUSTOM);
                    }
                    else if (message.toUpperCase().compareTo("BTL") == 0)
                    {
                        Log.log("Push Get BTL", LevelType.CUSTOM);
                        // cancel() clears running, so the next pass returns. The finally block's
                        // close then does nothing further.
                        cancel();
                        session.requestUpdate("pushBtl",
                                                     false, null);
                    }
                    else if (message.toUpperCase().compareTo("END") == 0)
                    {
                        Log.log("Push Get END", LevelType.CUSTOM);
                        cancel();
                        session.requestUpdate("pushEnd",
                                                     false, null);
                    }
                    else if (message.toUpperCase().compareTo("LOGOFF") == 0)
                    {
                        // Unlike BTL and END, LOGOFF sends no update request; it only stops the
                        // connection and saves the account states.
                        Log.log("Push: Get LOGOFF", LevelType.CUSTOM);
                            cancel();
                            SessionManager.connect()
                                             .saveAccountStates();
                            Log.info("calling relogin - push sent LOGOFF");

                    }
                    else if (message.toUpperCase().compareTo("CALLME") == 0)
                    {
                        Log.info("CALLME - Reserved for future use.");
                    }
                    else if (message.toUpperCase().compareTo("GCD") == 0)
                    {
                        Log.log("Push: Get GCD", LevelType.CUSTOM);
                        // In Mode.SECOND a GCD refreshes the screen directly instead of requesting
                        // a pushGcd update.
                        if (session.getState() == Mode.SECOND)
                        {
                            SessionManager.connect().refreshScreen();
                        }
                        else
                        {
                            session.requestUpdate("pushGcd",
                                                         false, null);
                        }
                    }
                    else
                    {
                        Log.info("Push: Get this: " + message);
                    }
                    message = "";
                }
                // keep printable ASCII characters only
                if ((ch > 31 && ch < 128))
                    message += (char) ch;
            }
        }
        catch (IllegalArgumentException e)
        {
            Log.error("PushConnection", e, "HttpException");
        }
        catch (ConnectionNotFoundException e)
        {
            Log.error("PushConnection", e, "HttpException");
        }
        catch (IOException e)
        {
            // Only a SocketBaseIOException thrown before a connection was assigned returns the
            // marker that makes run retry. Every other failure is only logged and returns whatever
            // partial line had been read.
            if (-1 != StringUtil.indexOf(e.toString(), "SocketBaseIOException"))
            {
                if (connection == null)
                {
                    message = "FOUND_SocketBaseIOException";
                    Log.error("PushConnection", e,"HttpException - SocketBaseIOException");
                }
            }
            else if (-1 != e.toString().indexOf("IOCancelledException")
                    || -1 != e.toString().indexOf("InterruptedIOException"))
            {
                Log.error("PushConnection", e,"Connection interrupted");
            }
            else
            {
                Log.error("PushConnection", e,"HttpException" + e.toString());
            }
        }
        catch (SecurityException e)
        {
            Log.error("PushConnection", e,"HttpException ");
        }
        catch (NullPointerException npe)
        {
            Log.error("PushConnection", npe,"HttpException ");
        }
        catch (Exception e)
        {
            Log.error("PushConnection", e,"HttpException ");
        }
        finally
        {
            // Runs on every exit, including the early returns inside the try, so each path
            // attempts to close the stream and the connection.
            closeConnection();
        }

        return message;
    }

    /**
     * Each resource is closed and its field set to null, so a repeated call does nothing more. If
     * closing the stream throws, the connection close in that same call is skipped and the
     * exception is only logged.
     */
    private void closeConnection()
    {
        try
        {
            Log.log("Close Push Url = " + url + " acquiring lock",
                             LevelType.CUSTOM);
            synchronized (connectionLock)
            {
                if (inputStream != null)
                {
                    inputStream.close();
                    inputStream = null;
                }

                if (connection != null)
                {
                    connection.close();
                    connection = null;
                }

                Log.log("Push URL closed. releasing lock",
                                 LevelType.ERROR);
            }
        }
        catch (IOException e)
        {
            Log.error("PushConnection", e,"Could not close push connection");
        }
        catch (NullPointerException npe)
        {
            Log.error("PushConnection", npe,"Could not close push connection ");
        }
        Log.info("Connection is closed");
    }
}
