/*
 * Performs one HTTP exchange for a prepared request and passes the outcome to the shared
 * ResponseHandler. The constructor prepares the request and captures its URL. connect() then uses
 * downloadImage() for ImageRequest instances and notifyDevice() for every other request, calling
 * notifyDevice() again while it reports a socket failure. Both download methods return a plain
 * Object that may be the payload, a status string or the caught exception, and connect() hands it
 * to the handler as is. Both methods lock on this and write the shared connection, parsedUrl and
 * redirectUrl fields.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;

/**
 * Sends a request over HTTP and passes the result to the response handler.
 **/
public final class HttpDownloader extends BaseAction {
    /**
     * The parsed request URL.
     */
    private UrlSuffixHelper parsedUrl = null;
    /**
     * The request this thread is processing.
     */
    private BaseRequest request = null;
    /**
     * Receives the results of the requests.
     */
    private ResponseHandler handler;
    /**
     * The request URL string.
     */
    private String url = null;
    /**
     * The redirect URL string.
     */
    private String redirectUrl = null;

    /**
     * If true the POST will be used for the HTTP request, otherwise the GET
     * will be used.
     */
    private boolean usePost = false;

    /**
     * The active connection.
     */
    private HttpConnection connection = null;

    /**
     * The device notifier.
     */
    private DeviceNotifier settings = null;

    /**
     * Number of retries done after a socket failure.
     */
    private int retryCount = 0;

    /**
     * getUrl() is read only after prepare() and prepareUrl() have run, so url holds whatever those
     * two calls leave in the request; a null request fails at the first of them with a
     * NullPointerException.
     */
    HttpDownloader(boolean post, BaseRequest _req) {
        // Set the USE_POST flag
        if (post) {
            usePost = true;
        }

        // Prepare the request and link it to this downloader
        request = _req;
        request.prepare();
        request.prepareUrl();

        // The handler is fetched once here and reused by connect() for both the connect notice and
        // the final result.
        handler = ResponseHandler.getInstance();
        url = request.getUrl();
        // redirectUrl starts empty and is set only by notifyDevice(), on a 302 with a Location
        // header or on a 401.
        redirectUrl = null;

        // Get the device notifier
        settings = SessionManager.connect().getScreen();
    }

    /**
     * Sends the request and passes the result to the response handler.
     */
    public final void connect() {
        // The handler is notified before the URL check, so it sees a connect notice even when
        // nothing is sent.
        handler.connect();

        // A null or empty URL returns without calling handleResponse, so the handler gets no
        // result at all for this request.
        if (url == null || url.length() < 1) {
            log("m_url is empty. Not sending the url");
            return;
        }

        // Images are fetched separately
        if (request instanceof ImageRequest) {
            // The image path makes one attempt with no retry; the result is a byte array, null, or
            // the caught exception.
            Object res = downloadImage();
            handler.handleResponse(request, res);

            return;

        } else {
            Object result = null;

            // Do connect
            result = notifyDevice();

            // Retry while the socket fails, up to 5 times
            retryCount = 0;
            // The buffer is shared by every retry message and cleared with setLength(0) after each
            // log call.
            StringBuffer strb = new StringBuffer(1024);

            // The loop stops as soon as a call returns anything other than the socket-failure
            // marker, or after five retries. That makes six attempts at most, logged as retry
            // numbers 0 to 4. If the last attempt still fails, the marker string itself goes to
            // the handler.
            if (result == "FOUND_SocketBaseIOException") {
                while (retryCount < 5
                        && (result == "FOUND_SocketBaseIOException")) {
                    strb.append("retry number ........");
                    strb.append(retryCount);
                    log(strb.toString());
                    strb.setLength(0);
                    retryCount++;
                    result = notifyDevice();
                }

            }

            // The result is sent to the handler that handles the response.
            handler.handleResponse(request, result);

            // The timestamp is taken but not used
            if (parsedUrl != null) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Synchronously connect to the internet and return the downloaded data.
     * 
     * @return The downloaded text, a status string, or the caught exception.
     * 
     */
    private Object notifyDevice() {

        // Locking on this serializes this method with downloadImage() on the same instance, since
        // both assign fields that connect() and the handler path share.
        synchronized (this) {
            InputStream inoToServer = null;
            Object response = null;
            // The same form content type is sent for GET as well as POST.
            String contentType = "application/x-www-form-urlencoded";
            String responseUrl = null;
            String postMessage = "";

            StringBuffer strb = new StringBuffer(1024);

            try {
                strb.append("SEND: ");
                strb.append(url);
                logAt(strb.toString(), LevelType.CUSTOM);
                strb.setLength(0);

                // Process the URL for connection
                parsedUrl = new UrlSuffixHelper(url);
                responseUrl = null;

                String cAgent = null;
                String cSession = null;

                // Get the user agent suffix
                cAgent = request.getTag();

                // The connection suffix is empty for every request type
                if (this.request instanceof SessionCreateRequest) {
                    cSession = "";
                } else {
                    cSession = "";
                }

                // The agent suffix is the trimmed request tag; a null tag throws here, and the
                // NullPointerException catch below returns that exception as the response.
                cAgent = "UNTRUSTED/1.0 Mobiclient-" + cAgent.trim();

                if (usePost) {
                    int ndx = StringUtil.indexOfIgnoreCase(url, "?");
                    String uSent = url;

                    // The query string becomes the POST body
                    if (-1 != ndx) {
                        uSent = url.substring(0, ndx);
                        postMessage = url.substring(ndx + 1);
                    }

                    // The third argument to Connector.open asks the connection to throw timeout
                    // exceptions, which reach the InterruptedIOException catch.
                    connection = (HttpConnection) Connector.open(uSent + cSession,
                            Connector.READ_WRITE, true);
                    connection.setRequestMethod(HttpConnection.POST);
                } else {
                    connection = (HttpConnection) Connector
                            .open(url + cSession, Connector.READ_WRITE, true);
                    connection.setRequestMethod(HttpConnection.GET);
                }

                // A null connection is turned into a NullPointerException so that it follows the
                // same catch path as other failures.
                if (connection == null) {
                    throw new NullPointerException();
                }
                connection.setRequestProperty("User-Agent", cAgent);
                connection.setRequestProperty("Content-Type", contentType);

                // Write the POST body
                if (usePost) {
                    // Content-Length is set before the output stream is opened, because HTTP
                    // request headers can no longer change once the body is being written.
                    connection.setRequestProperty("Content-Length", String
                            .valueOf(postMessage.length()));
                    OutputStream os = ((OutputConnection) connection)
                            .openOutputStream();

                    if (os != null) {
                        os.write(postMessage.getBytes(), 0, postMessage
                                .length());

                        os.close();
                    }

                }
                int retCode;

                log("Calling connection.getResponseCode()");
                // getResponseCode() is the point where the request is actually sent and the status
                // line read; errors from the network surface here.
                retCode = connection.getResponseCode();

                strb.append("Http retCode=");
                strb.append(retCode);
                log(strb.toString());
                strb.setLength(0);

                // Process the HTTP response code
                if (HttpConnection.HTTP_MOVED_TEMP == retCode) {
                    // A 302 without a Location header is not treated as a redirect. It falls
                    // through to the status check and becomes an IOException carrying "HTTP:302".
                    responseUrl = connection.getHeaderField("Location");

                    if (null != responseUrl) {
                        // A redirect occurred
                        redirectUrl = responseUrl;

                        log("Http 302: redirect");
                        response = "URL_REDIRECTED";
                        return response;
                    }
                }

                // On a 401 the current URL itself is kept as redirectUrl. Any other non-200 code
                // is thrown as an IOException, and the IOException catch below returns that
                // exception unless its text matches one of the special cases.
                if (HttpConnection.HTTP_UNAUTHORIZED == retCode) {
                    redirectUrl = url;

                    logAt("Http 401: unauthorized", LevelType.ERROR);
                    response = "URL_UNAUTHORIZED";
                    return response;
                } else if (HttpConnection.HTTP_OK != retCode) {
                    // Http error
                    throw new IOException("HTTP:" + retCode);
                }

                // Successful response 200, ok
                inoToServer = ((InputConnection) connection).openInputStream();

                // Log the content encoding
                String encoding = ((ContentConnection) connection).getEncoding();
                strb.append("Content-Encoding: ");
                strb.append(encoding);
                log(strb.toString());
                strb.setLength(0);

                // When isCacheEnabled() is true, available() is polled every 500 ms for up to 30
                // passes, about 15 seconds. When it is false, the first pass sets noData to 1 at
                // once. A null stream skips the loop and yields the status string below.
                int noData = 0;
                int retries = 30;

                // Retry until data is available
                while ((noData == 0) && (inoToServer != null) && (retries-- > 0)) {
                    int avail = 0;

                    if (SessionManager.connect().notifyDevice().isCacheEnabled() == true) {

                        avail = inoToServer.available();

                        if (avail <= 0) {
                            Thread.sleep(500);

                            continue;
                        }
                    }

                    noData = 1;
                } // retries

                if (noData != 0) {
                    ByteArrayOutputStream baosToUser = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int actual = 0;

                    // Fetch the entire response
                    while ((actual = inoToServer.read(buffer, 0, buffer.length)) != -1) {
                        baosToUser.write(buffer, 0, actual);
                        baosToUser.flush();
                    }

                    byte[] b = baosToUser.toByteArray();
                    baosToUser.reset();
                    baosToUser.close();

                    // The bytes are always decoded as UTF-8; the Content-Encoding header read
                    // above is only logged.
                    response = new String(b, "UTF-8");
                } else {
                    response = "No data: avail =< 0";
                }
            } catch (java.lang.IllegalArgumentException e) {
                // Each catch stores the exception itself as the result, so the handler receives
                // the exception object rather than null.
                response = e;
                logError(
                        "HttpDownloader",
                        e,
                        "IllegalArgumentException");
            } catch (ConnectionNotFoundException e) {
                response = e;
                logError(
                        "HttpDownloader",
                        e,
                        "ConnectionNotFoundException");
            } catch (java.lang.InterruptedException e) {
                response = e;
                logError(
                        "HttpDownloader",
                        e,
                        "InterruptedException");
            } catch (InterruptedIOException e) {
                response = e;
                logError(
                        "HttpDownloader",
                        e,
                        "InterruptedIOException");
            } catch (java.io.IOException e) {
                // An IOException whose text names SocketBaseIOException returns the exception if
                // the connection still reports 200. Otherwise it returns the marker that drives
                // the retry loop in connect(). If asking for the code throws, the original
                // exception stays the response.
                response = e;

                if (StringUtil.indexOfIgnoreCase(e.toString(), "SocketBaseIOException") != -1
                        || StringUtil.indexOfIgnoreCase(e.toString(),
                                "SocketBaseIOException") != -1) {
                    try {

                        if (connection != null && connection.getResponseCode() == 200) {
                            return response;
                        }
                        logError(
                                "HttpDownloader",
                                e,
                                "HttpException - SocketBaseIOException :");
                        return "FOUND_SocketBaseIOException";
                    } catch (IOException ioe) {
                        logError(
                                "HttpDownloader",
                                e,
                                "HttpIOException :");
                    }

                    // Socket IOException
                } else if (StringUtil.indexOfIgnoreCase(e.toString(),
                        "Permission denied") != -1) {
                    // A permission failure is reported as the PERMISSION_DENIED string in place of
                    // the exception, and connect() does not retry it.
                    log("HttpException :PERMISSION_DENIED");
                    return "PERMISSION_DENIED";
                } else {
                    logError(
                            "HttpDownloader",
                            e,
                            "IOException:");
                }
            } catch (java.lang.SecurityException e) {
                response = e;
                logError(
                        "HttpDownloader",
                        e,
                        "HttpException :");
            } catch (java.lang.NullPointerException e) {
                response = e;
                logError(
                        "HttpDownloader",
                        e,
                        "HttpException :");
            } finally {
                // The finally block also runs on the early returns for redirect, 401 and the
                // markers. A failure while closing is only logged and does not change the value
                // returned. The connection field keeps the closed object afterwards.
                try {
                    if (inoToServer != null) {
                        inoToServer.close();
                    }

                    if (connection != null) {
                        connection.close();
                    }
                } catch (IOException ioe) {
                    logError(
                            "HttpDownloader",
                            ioe,
                            "IOException at Finally: ");
                }
            } // finally
            return response;
        }

    }

    /**
     * Downloads the image from the URL and returns it in the byte[].
     * 
     * 
     * @return The image bytes, null if none were read, or the caught
     *         exception.
     */
    private Object downloadImage() {
        HttpConnection c = null;

        DataInputStream din = null;
        Object response = null;
        int retCode = 0;
        StringBuffer strbf = null;

        // The start time is taken before the lock, so both logged durations include any wait for
        // another download on this instance.
        long start = System.currentTimeMillis();

        synchronized (this) {
            try {
                strbf = new StringBuffer(1024);

                strbf.append("Download image: ");
                strbf.append(url);

                logAt(strbf.toString(), LevelType.CUSTOM);
                strbf.setLength(0);

                String cSession = null;

                // The connection suffix is empty
                cSession = "";

                // The image connection uses the default open mode and request method, without the
                // user agent and content type that notifyDevice() sets.
                c = (HttpConnection) Connector.open(url + cSession);
                retCode = c.getResponseCode();

                strbf.append("Fetching image got response code after ");
                strbf.append((System.currentTimeMillis() - start));
                strbf.append(" milliseconds");
                log(strbf.toString());
                strbf.setLength(0);

                // A non-200 code closes the connection and throws, so the catch below returns the
                // exception and the finally block runs its close step as well.
                if (retCode != HttpConnection.HTTP_OK) {
                    if (c != null) {
                        c.close();
                    }

                    throw new Exception("Http returned " + retCode);
                }

                String type = ((ContentConnection) c).getType();
                log("image type: " + type);

                // Only a content type containing "text/html" counts as wrong; a null type is
                // accepted.
                boolean wrong_mime_type = type != null
                        && type.indexOf("text/html") > -1;

                byte[] data = null;
                // An HTML answer is skipped unless this is an ImageBatch
                // request.
                if (!wrong_mime_type
                        || (this.request instanceof ImageBatch)) {
                    // getLength() gives -1 when the length is unknown. Any size of zero or less
                    // leaves data null, so the result is null rather than an exception.
                    int size = (int) ((ContentConnection) c).getLength();

                    if (size > 0) {
                        // Read the image
                        din = ((InputConnection) c)
                                .openDataInputStream();

                        // Example: a length of 2500 is read in chunks of 1024, 1024 and 452 bytes,
                        // or smaller ones if the stream returns less.
                        data = readBytes(din, size);
                    }
                } else {
                    log(url + ": image type received is text/html");

                }

                response = data;

            } catch (Exception e) {
                // The log text falls back from getMessage() to toString() and then to a fixed
                // string, so logError always gets a message.
                String msg = e.getMessage();

                if (msg == null) {
                    msg = e.toString();

                    if (msg == null) {
                        msg = "No Message in this exception";
                    }
                }

                logError(
                        "HttpDownloader",
                        e,
                        msg);

                response = e;

                // This early return skips the timing log below, so only attempts that end without
                // an exception log their total time.
                return response;
            } finally {
                try {
                    if (din != null) {
                        din.close();
                    }

                    if (c != null) {
                        c.close();
                    }
                } catch (Exception e) {
                }

            }

            // This is logged for a null result too, since reaching this point only means no
            // exception was thrown.
            strbf.append("Fetching image took ");
            strbf.append(System.currentTimeMillis() - start);
            strbf.append(" milliseconds");

            log(strbf.toString());
        }

        return response;
    }

    /**
     * Reads exactly the given number of bytes, growing the buffer as data
     * arrives.
     */
    private static byte[] readBytes(InputStream in, int size)
            throws IOException {
        // The initial capacity is capped at 1024 so that a large declared length does not allocate
        // its full size up front.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size,
                1024));
        byte[] buffer = new byte[1024];
        int remaining = size;
        while (remaining > 0) {
            // Each read asks for no more than the bytes still owed, so nothing past the declared
            // size is taken from the stream.
            int n = in.read(buffer, 0, Math.min(buffer.length, remaining));
            if (n == -1) {
                // A stream that ends before size bytes have arrived throws EOFException; in
                // downloadImage() this is caught and returned as the response.
                throw new EOFException();
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
}
