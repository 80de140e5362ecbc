/*
 * Exercises the app's request pipeline end to end: a request is enqueued on RequestDispatcher, the
 * app's own threads send it, and the finished request is handed to a Results listener, whose queue
 * the test thread polls. Probe and serve aim a request at a local HttpServer with scripted replies
 * and status, so the tests can count and inspect each query the app sends. All tests share the app
 * started once in startApp and its stored sid, which rc311ClearsTheSessionAndSendsTheRequestAgain
 * puts back afterwards. The rc mapping and UrlConfig parsing are also checked directly, with no
 * request sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import backend.State;

/**
 * Requests sent by the app's own request thread: the reply parsed into the request's response
 * class, rc mapped to the code its listener sees, rc 101 and 311, and retries on HTTP errors.
 */
public class TransportTest {

    /**
     * Waiting for Home and then for a non-empty stored sid means each test starts with a session
     * whose id the sent queries can be compared against.
     */
    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
        App.waitUntil("a stored sid", () -> sid().length() > 0);
    }

    /**
     * Read from AppSettings on every call, so callers see a sid the app has replaced or cleared
     * during a test.
     */
    private static String sid() {
        return AppSettings.getInstance().getValue(AppSettings.sid);
    }

    /** Records the code and user message of each result the response thread hands on. */
    static final class Results implements ResultListener3 {
        /**
         * onResult runs on the app's response thread while next and nextWithin poll from the test
         * thread, so a blocking queue hands results across.
         */
        private final LinkedBlockingQueue<Object[]> results = new LinkedBlockingQueue<>();

        @Override
        public void onResult(BaseRequest request) {
            // Copies the code and message as the result arrives, so a later reply to the same
            // request, as after rc 311, cannot change what an earlier result recorded.
            ServerResponse response = request.getConnection2();
            results.add(new Object[] {response.getErrorCode(), response.getUserMessage()});
        }

        /** The next result as {code, user message}; fails after 20 s. */
        Object[] next() throws InterruptedException {
            Object[] result = results.poll(20, TimeUnit.SECONDS);
            assertNotNull("no result reached the listener", result);
            return result;
        }

        /**
         * Returns null instead of failing when nothing arrives in time; used to show that no extra
         * result follows.
         */
        Object[] nextWithin(long ms) throws InterruptedException {
            return results.poll(ms, TimeUnit.MILLISECONDS);
        }
    }

    /** A request to a test server, read as help_get's reply. */
    static final class Probe extends BaseRequest {
        private final String base;

        Probe(String base) {
            this.base = base;
        }

        @Override
        public void handleAction() {
            // The URL is built when the request is sent, so getSessionId gives the session of that
            // moment; once rc 311 has cleared it, the resent query is just "sid=".
            url = base + "/API/probe?sid=" + getSessionId();
        }

        @Override
        public void handleInput(String input) {
        }

        @Override
        protected ServerResponse createConnection() {
            // The reply is parsed as UrlConfig, help_get's reply class, so tests can tell replies
            // apart by getPasswordUrl.
            return new UrlConfig();
        }
    }

    /** A server on a free local port that answers the n-th request with replies[n] (the last one after). */
    private static HttpServer serve(List<String> queries, int status, String... replies) throws IOException {
        // Port 0 lets the system pick a free port; base reads the real one back from the server's
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            queries.add(ex.getRequestURI().getRawQuery());
            // queries.size() already counts this request, so the n-th request gets replies[n-1],
            // clamped to the last; with two replies, request 1 gets replies[0] and requests 2, 3
            // and on get replies[1].
            byte[] body = replies[Math.min(queries.size(), replies.length) - 1].getBytes(StandardCharsets.UTF_8);
            // Every answer carries the same status, so a 500 server makes every attempt fail.
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    public void aQueuedRequestComesBackParsedWithRc0AsSuccessAndAnErrorRcMapped() throws Exception {
        Results results = new Results();
        HelpGetRequest help = new HelpGetRequest();
        help.setListener(results);
        RequestDispatcher.getInstance().enqueue(help);
        // 1 is what rc 0 maps to, the success code in the pairs table below.
        assertEquals(1, results.next()[0]);
        assertEquals(App.backend.baseUrl() + "/web/password", ((UrlConfig) help.getConnection2()).getPasswordUrl());

        RssDescRequest desc = new RssDescRequest();
        desc.setEventId("no-such-article");
        desc.setListener(results);
        RequestDispatcher.getInstance().enqueue(desc);
        Object[] error = results.next();
        // 70 is the code mapped from rc 404; the reply's user_msg is passed on as it stands.
        assertEquals(70, error[0]);
        assertEquals("That article is no longer available.", error[1]);
    }

    @Test
    public void rcMapsToTheAppsCodesAndUserMsgIsDecoded() {
        // Each pair is {rc as sent, code the listener sees}; an empty rc and unlisted ones such as
        // 3, 500 and 999 fall to 49, and 210 and 301 share code 2.
        String[][] pairs = {{"0", "1"}, {"1", "1"}, {"", "49"}, {"2", "36"}, {"10", "55"}, {"100", "37"},
            {"101", "31"}, {"102", "38"}, {"103", "39"}, {"104", "40"}, {"109", "56"}, {"110", "41"},
            {"111", "57"}, {"112", "58"}, {"113", "59"}, {"114", "60"}, {"115", "61"}, {"200", "42"},
            {"201", "43"}, {"205", "62"}, {"210", "2"}, {"220", "63"}, {"221", "64"}, {"230", "65"},
            {"300", "44"}, {"301", "2"}, {"302", "66"}, {"310", "46"}, {"311", "79"}, {"320", "67"},
            {"400", "47"}, {"401", "48"}, {"402", "68"}, {"403", "69"}, {"404", "70"}, {"405", "71"},
            {"406", "72"}, {"407", "73"}, {"408", "74"}, {"416", "80"}, {"3", "49"}, {"500", "49"}, {"999", "49"}};
        for (String[] pair : pairs) {
            assertEquals("rc " + pair[0], Integer.parseInt(pair[1]), ServerResponse.mapErrorCode(pair[0]));
        }
        try {
            // A non-numeric rc throws NumberFormatException out of mapErrorCode rather than being
            // mapped.
            ServerResponse.mapErrorCode("ok");
            fail("a non-numeric rc was mapped");
        } catch (NumberFormatException expected) {
            // the request is lost, as the protocol notes
        }

        UrlConfig reply = new UrlConfig();
        // A reply without rc still fills its fields but gets 49, the same code as an empty rc.
        reply.handleInput("{\"helpurl\":\"h\",\"passwordurl\":\"p\"}");
        assertEquals(49, reply.getErrorCode());
        assertEquals("p", reply.getPasswordUrl());
        // user_msg is percent-decoded as UTF-8: %3A gives a colon and %C3%A9 gives é.
        reply.handleInput("{\"rc\":\"2\",\"user_msg\":\"Wrong%20password%3A%20try%20%C3%A9\"}");
        assertEquals(36, reply.getErrorCode());
        assertEquals("Wrong password: try \u00e9", reply.getUserMessage());
        reply.handleInput("{\"rc\":\"101\",\"user_msg\":\"Gone\"}");
        // For rc 101 the message is dropped and the user message is empty.
        assertEquals(31, reply.getErrorCode());
        assertEquals("", reply.getUserMessage());
        // Each handleInput replaces the previous result; input that is not JSON gives 49.
        reply.handleInput("<html>not json</html>");
        assertEquals(49, reply.getErrorCode());
        reply.handleInput("{\"rc\":\"0\",\"user_msg\":\"\"}");
        assertEquals(1, reply.getErrorCode());
        assertEquals("", reply.getUserMessage());
    }

    @Test
    public void rc101MakesANewSession() throws Exception {
        // Counted first, because earlier tests and the start may already have created sessions.
        int before = App.backend.sessions().size();
        // An sid the backend does not know is answered with rc 101, code 31; the app then makes a
        // session whose new sid must be both registered at the backend and stored in AppSettings.
        AppSettings.getInstance().setValue(AppSettings.sid, "expired");
        Results results = new Results();
        HelpGetRequest help = new HelpGetRequest();
        help.setListener(results);
        RequestDispatcher.getInstance().enqueue(help);
        Object[] result = results.next();
        assertEquals(31, result[0]);
        // the stand-in says why; the app drops the message of a 101
        assertEquals("", result[1]);
        App.waitUntil("a new session", () -> {
            List<State.Session> sessions = App.backend.sessions();
            return sessions.size() > before && sessions.get(sessions.size() - 1).sid().equals(sid());
        });
    }

    @Test
    public void rc311ClearsTheSessionAndSendsTheRequestAgain() throws Exception {
        String sid = sid();
        List<String> queries = new CopyOnWriteArrayList<>();
        // The first answer is rc 311; every later one succeeds with passwordurl "again", which
        // marks the reply to the resent request.
        HttpServer server = serve(queries, 200, "{\"rc\":\"311\",\"user_msg\":\"Moved\"}",
                "{\"rc\":\"0\",\"user_msg\":\"\",\"passwordurl\":\"again\"}");
        try {
            Results results = new Results();
            Probe probe = new Probe(base(server));
            probe.setListener(results);
            RequestDispatcher.getInstance().enqueue(probe);
            // the listener hears of the rc 311 reply too, then of the reply to the request sent
            // again, which is judged by that reply
            results.next();
            Object[] result = results.next();
            assertEquals(2, queries.size());
            assertEquals("sid=" + sid, queries.get(0));
            // the primary session was cleared before the request went again
            assertEquals("sid=", queries.get(1));
            assertEquals(1, result[0]);
            assertEquals("again", ((UrlConfig) probe.getConnection2()).getPasswordUrl());
            // No third result within a second: the request went again exactly once.
            assertNull(results.nextWithin(1000));
        } finally {
            server.stop(0);
            // Puts back the sid cleared by rc 311 so later tests still run with a valid session.
            AppSettings.getInstance().setValue(AppSettings.sid, sid);
        }
    }

    @Test
    public void anHttpErrorIsRetriedWithInitByThenReportedAsMinusOne() throws Exception {
        List<String> queries = new CopyOnWriteArrayList<>();
        HttpServer server = serve(queries, 500, "error");
        try {
            Results results = new Results();
            Probe probe = new Probe(base(server));
            probe.setListener(results);
            RequestDispatcher.getInstance().enqueue(probe);
            // -1 comes only after all attempts fail: one first query and three retries make the
            // four queries below.
            assertEquals(-1, results.next()[0]);
            String sidParam = "sid=" + sid();
            assertEquals(4, queries.size());
            assertEquals(sidParam, queries.get(0));
            // initBy is "retry:N:HTTP:500" percent-encoded, N counting down 3, 2, 1 as retries are
            // used up.
            assertEquals(sidParam + "&initBy=retry%3A3%3AHTTP%3A500", queries.get(1));
            assertEquals(sidParam + "&initBy=retry%3A2%3AHTTP%3A500", queries.get(2));
            assertEquals(sidParam + "&initBy=retry%3A1%3AHTTP%3A500", queries.get(3));

            // session_create is never retried
            queries.clear();
            SessionCreateRequest create = new SessionCreateRequest();
            // Sends session_create to the local failing server instead of the app's backend.
            create.setBaseUrl(base(server));
            create.setListener(results);
            RequestDispatcher.getInstance().enqueue(create);
            assertEquals(-1, results.next()[0]);
            assertEquals(1, queries.size());
            assertFalse(queries.get(0).contains("initBy"));
            // session_create's query starts with ver= and carries no sid.
            assertTrue(queries.get(0).startsWith("ver="));
        } finally {
            server.stop(0);
        }
    }
}
