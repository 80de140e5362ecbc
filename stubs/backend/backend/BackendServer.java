package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's backend: the server that signs the phone's user in to social networks
 * (Facebook, MySpace, Twitter), mail and instant messaging, gathers their updates and the RSS news
 * the user subscribed to, and hands them to the client as JSON over HTTP GET
 * (/API/&lt;command&gt;?sid=..., see {@link Api}). The real one cannot be had; this one keeps
 * everything in memory (see {@link State}), starts from the data in stubs/backend/data/ (see
 * {@link Catalogue}), accepts any non-empty user name and password but the
 * wrong_password of server.txt, and serves blank PNGs for every
 * picture and plain pages for every web link.
 *
 * <p>It listens on 127.0.0.1. Besides /API/ it answers the image URL (/image?url=..&amp;size=WxH,
 * and /pic/...), the HTTP push line (/cgi-bin/alive.pl?sid=, only when started with push on) and
 * /web/... pages.
 *
 * <p>Start: {@code mvn -q test-compile exec:java@backend [-Dbackend.port=8765] [-Dbackend.push=true]
 * [-Dbackend.delay=ms]} (the delay makes each /API/ and picture answer wait, as a slow line does),
 * or {@code java backend.BackendServer [port] [--push]} from the project root; in tests
 * {@link #start(int, boolean)} and {@link #stop()}. A system property backend.&lt;key&gt; overrides
 * that [settings] value of data/server.txt (e.g. -Dbackend.display_reg=1 to have new users
 * register, -Dbackend.no_data_plan=1 for a user without a data plan).
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 8765;
    /** The data files, relative to the working directory (the project root). */
    static final Path DATA = Path.of("stubs", "backend", "data");

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Api api;
    private final boolean push;
    private final String base;
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();
    /** The url= of each picture asked for, in order. */
    private final List<String> images = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The number of image batches answered. */
    private final java.util.concurrent.atomic.AtomicInteger batches = new java.util.concurrent.atomic.AtomicInteger();
    private volatile boolean running = true;
    private volatile boolean verbose;
    /** Milliseconds each /API/ and picture answer waits, as over a slow line (system property backend.delay). */
    private volatile long delay = Long.getLong("backend.delay", 0L);

    private BackendServer(int port, boolean push) throws IOException {
        this.push = push;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        try {
            if (!Files.isDirectory(DATA)) {
                throw new IOException("no data folder " + DATA.toAbsolutePath() + ": start the server from the project root");
            }
            state = new State(new Catalogue(DATA, base));
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        api = new Api(state, base, push);
        http.createContext("/API/", this::api);
        http.createContext("/image", this::image);
        http.createContext("/pic/", this::image);
        http.createContext("/cgi-bin/alive.pl", this::push);
        http.createContext("/web/", this::page);
        http.createContext("/", ex -> send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.US_ASCII)));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on the port (0: any free one); with push, session_create hands out a pushurl. */
    public static BackendServer start(int port, boolean push) throws IOException {
        return new BackendServer(port, push);
    }

    public void stop() {
        running = false;
        http.stop(0);
        pool.shutdownNow();
    }

    /** http://127.0.0.1:port, the ServerUrl to give the client. */
    public String baseUrl() {
        return base;
    }

    /** From now on each /API/ and picture answer waits this many milliseconds (0: none). */
    public void setDelay(long ms) {
        delay = ms;
    }

    /** The picture URLs (url=) the client asked the image URL for, in order. */
    public List<String> imageRequests() {
        return new ArrayList<>(images);
    }

    /** How many image batches (several pictures in one request) were answered. */
    public int imageBatches() {
        return batches.get();
    }

    /** Every session made so far, ended ones too. */
    public List<State.Session> sessions() {
        synchronized (state) {
            return new ArrayList<>(state.sessions.values());
        }
    }

    /** The session with this sid, ended or not, or null. */
    public State.Session session(String sid) {
        synchronized (state) {
            return state.sessions.get(sid);
        }
    }

    /** Every user (guid) so far. */
    public List<State.User> users() {
        synchronized (state) {
            return new ArrayList<>(state.users.values());
        }
    }

    /**
     * Queues a line (PING, GCD, BTL, END, LOGOFF, ...; without the line end) for the session's push
     * channel; it is written at once when the channel is open, else when it opens. False for an
     * unknown or ended session.
     */
    public boolean queuePush(String sid, String line) {
        State.Session s;
        synchronized (state) {
            s = state.live(sid);
        }
        if (s == null) {
            return false;
        }
        s.push.offer(line);
        return true;
    }

    private void api(HttpExchange ex) throws IOException {
        try {
            if (delay > 0) {
                Thread.sleep(delay);
            }
            String cmd = ex.getRequestURI().getRawPath().substring("/API/".length());
            String query = ex.getRequestURI().getRawQuery();
            if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                query = query == null || query.isEmpty() ? body : query + "&" + body;
            }
            Api.Params p = Api.Params.parse(query);
            Map<String, Object> reply;
            long before;
            long after;
            State.User user = null;
            State.Session s;
            synchronized (state) {
                before = state.seq();
                reply = api.handle(cmd, p);
                after = state.seq();
                s = state.sessions.get(p.get("sid"));
                if (s != null) {
                    user = s.user;
                }
            }
            int status = 200;
            if (reply == null) {
                status = 404;
                reply = Json.obj("rc", "2", "user_msg", Json.encode("Unknown command " + cmd + "."));
            }
            if (verbose) {
                String q = query == null ? "" : query.replaceAll("(login|password)=[^&]*", "$1=***");
                System.out.println(ex.getRequestMethod() + " /API/" + cmd + "?" + (q.length() > 300 ? q.substring(0, 300) + "..." : q)
                    + " -> " + status + " rc=" + reply.get("rc"));
            }
            send(ex, status, "application/json; charset=UTF-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
            if (after > before && user != null) {
                changed(user, s);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", ("error: " + e + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * New data for a user: GCD to the open push lines of its sessions, but the one whose request
     * made it, which has the answer and asks for its update itself.
     */
    private void changed(State.User user, State.Session by) {
        synchronized (state) {
            for (State.Session s : state.sessions.values()) {
                if (s.user == user && s != by && !s.ended && s.pushLine != null && !s.push.contains("GCD")) {
                    s.push.offer("GCD");
                }
            }
        }
    }

    /**
     * A blank PNG of the asked size (size=WxH, else 48x48). A batch (batch=1 with size/url pairs,
     * sent when session_create gave max_img_batch_size and max_img_batch_number) is answered with
     * one entry per url, in order: the url as DataOutputStream.writeUTF writes it, the length of the
     * picture as a 4-byte big-endian int, and the picture.
     */
    private void image(HttpExchange ex) throws IOException {
        try {
            if (delay > 0) {
                Thread.sleep(delay);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        Api.Params p = Api.Params.parse(ex.getRequestURI().getRawQuery());
        images.addAll(p.all("url"));
        if (p.has("batch")) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
            List<String> sizes = p.all("size");
            List<String> urls = p.all("url");
            for (int i = 0; i < urls.size(); i++) {
                byte[] png = png(i < sizes.size() ? sizes.get(i) : "");
                out.writeUTF(urls.get(i));
                out.writeInt(png.length);
                out.write(png);
            }
            batches.incrementAndGet();
            send(ex, 200, "application/octet-stream", bytes.toByteArray());
            return;
        }
        send(ex, 200, "image/png", png(p.get("size")));
    }

    private byte[] png(String wxh) {
        int w = 48;
        int h = 48;
        String[] size = wxh.split("x");
        if (size.length == 2) {
            try {
                w = Math.max(1, Math.min(1024, Integer.parseInt(size[0].trim())));
                h = Math.max(1, Math.min(1024, Integer.parseInt(size[1].trim())));
            } catch (NumberFormatException e) {
                // keep 48x48
            }
        }
        int fw = w;
        int fh = h;
        return pngs.computeIfAbsent(w + "x" + h, k -> Png.blank(fw, fh));
    }

    /** The page behind a link the client opens in the browser. */
    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replace("&", "&amp;").replace("<", "&lt;");
        String html = "<html><head><title>Stand-in page</title></head><body><p>Stand-in page for " + path
            + "</p></body></html>\n";
        send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The push line: kept open, PING every push_ping seconds, the queued lines as they come, END
     * after push_max seconds. An unknown session gets LOGOFF. A newer line of the same session
     * replaces this one.
     */
    private void push(HttpExchange ex) throws IOException {
        if (!push) {
            send(ex, 404, "text/plain", "push is off\n".getBytes(StandardCharsets.US_ASCII));
            return;
        }
        Api.Params p = Api.Params.parse(ex.getRequestURI().getRawQuery());
        State.Session s;
        synchronized (state) {
            s = state.live(p.get("sid"));
        }
        Object me = new Object();
        try {
            ex.getResponseHeaders().set("Content-Type", "text/plain");
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            ex.sendResponseHeaders(200, 0);
            OutputStream out = ex.getResponseBody();
            if (s == null) {
                line(out, "LOGOFF");
                return;
            }
            if (s.pushLine != null) {
                s.push.offerFirst("");
            }
            s.pushLine = me;
            long ping = state.cat.intSetting("push_ping", 30);
            long deadline = System.currentTimeMillis() + state.cat.intSetting("push_max", 600) * 1000L;
            line(out, "PING");
            while (running && s.pushLine == me && !s.isEnded()) {
                String l = s.push.poll(ping, TimeUnit.SECONDS);
                if (s.pushLine != me) {
                    if (l != null && !l.isEmpty()) {
                        s.push.offerFirst(l);
                    }
                    break;
                }
                if (l == null) {
                    if (System.currentTimeMillis() > deadline) {
                        line(out, "END");
                        break;
                    }
                    line(out, "PING");
                } else if (!l.isEmpty()) {
                    line(out, l);
                    if (l.equals("BTL") || l.equals("END") || l.equals("LOGOFF")) {
                        break;
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // the client went away
        } finally {
            if (s != null && s.pushLine == me) {
                s.pushLine = null;
            }
            ex.close();
        }
    }

    private static void line(OutputStream out, String line) throws IOException {
        out.write((line + "\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: [port] [--push]; the system properties backend.port and backend.push do the same. */
    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("backend.port", DEFAULT_PORT);
        boolean push = Boolean.getBoolean("backend.push");
        for (String a : args) {
            if (a.equals("--push")) {
                push = true;
            } else {
                port = Integer.parseInt(a);
            }
        }
        BackendServer server = start(port, push);
        server.verbose = true;
        server.api.verbose = true;
        System.out.println("Backend stand-in on " + server.baseUrl() + " (push " + (push ? "on" : "off") + ", data "
            + DATA.toAbsolutePath() + ")");
        CountDownLatch forever = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        forever.await();
    }
}
