package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The parser of the server's replies: JsonTokenizer into JsonValue, read through JsonObject. */
public class JsonTest {

    @Test
    public void readsObjectsNestedObjectsNumbersAndLiterals() throws JsonException {
        JsonObject o = new JsonObject(" {\"rc\":\"0\", \"n\":42, \"big\":12345678901, \"neg\":-7, \"d\":1.5e2,"
                + " \"t\":true, \"f\":false, \"z\":null,"
                + " \"info\":{\"status\":\"online\",\"x\":{\"y\":\"deep\"}}, \"empty\":{}} ");
        assertEquals("0", o.getString("rc"));
        assertEquals(0, o.getInt("rc"));
        assertEquals(42, o.getInt("n"));
        assertEquals("42", o.getString("n"));
        assertEquals(12345678901L, o.getLong("big"));
        assertEquals(-7, o.getInt("neg"));
        assertEquals(150.0, o.getDouble("d"), 0.0);
        assertEquals("true", o.getString("t"));
        assertEquals("false", o.getString("f"));
        // null, like a missing key, reads as the default
        assertEquals("", o.getString("z"));
        assertEquals(-1, o.getInt("z"));
        assertEquals("", o.getString("missing"));
        assertEquals("online", o.getObject("info").getString("status"));
        assertNull(o.getObject("rc"));
        // a nested object read as a string is JSON again, which the callers parse on their own
        JsonObject info = new JsonObject(o.getString("info"));
        assertEquals("deep", info.getObject("x").getString("y"));
        assertEquals(0, new JsonObject(o.getString("empty")).getArray("any").length);
    }

    @Test
    public void decodesEscapes() throws JsonException {
        JsonObject o = new JsonObject("{\"s\":\"a\\\"b\\\\c\\/d\\n\\t\\u00e9\\u20AC\\b\\f\\r\"}");
        assertEquals("a\"b\\c/d\n\t\u00e9\u20ac\b\f\r", o.getString("s"));
        // quotes of the other kind need no escape
        assertEquals("x'y", new JsonObject("{\"s\":\"x'y\"}").getString("s"));
        assertEquals("x\"y", new JsonObject("{'s':'x\"y'}").getString("s"));
        // a string written back by toString() reads back the same
        JsonValue v = (JsonValue) new JsonTokenizer("{\"s\":\"\\u0001\\\"\\n\"}").parse(true);
        assertEquals("\u0001\"\n", new JsonObject(v.toString()).getString("s"));
    }

    @Test
    public void malformedTextThrowsJsonException() {
        String[] bad = {"", "   ", "{", "{\"a\" 1}", "{\"a\":1", "{a:1}", "{\"a\":\"x}", "{\"a\":tru}",
            "{\"a\":1,}", "{\"a\":1 \"b\":2}", "{\"a\":\"\\x\"}", "{\"a\":\"\\u12\"}", "{\"a\":\"\\uZZZZ\"}",
            "{\"a\":[1,2}", "{\"a\":-}"};
        for (String text : bad) {
            try {
                Object value = new JsonTokenizer(text).parse(true);
                fail("parsed " + text + " into " + value);
            } catch (JsonException expected) {
                // the reply cannot be read
            }
            // the reply parser swallows it: no root, every getter gives its default
            JsonObject o = new JsonObject(text);
            assertNull(text, o.getRoot());
            assertEquals("", o.getString("a"));
            assertEquals(-1, o.getInt("a"));
            assertEquals(0, o.getArray("a").length);
        }
    }

    @Test
    public void getArrayReturnsOnlyTheTopLevelObjectsOfAnArray() throws JsonException {
        JsonObject o = new JsonObject("{\"names\":[\"a\",\"b\"], \"none\":[],"
                + " \"objs\":[{\"x\":\"}[{\"}, {\"y\":{\"z\":2}}],"
                + " \"nested\":[[{\"a\":1}],{\"b\":[{\"c\":3}]}]}");
        // plain strings are not objects, so they are dropped
        assertEquals(0, o.getArray("names").length);
        assertEquals(0, o.getArray("none").length);
        assertEquals(0, o.getArray("missing").length);
        String[] objs = o.getArray("objs");
        assertEquals(2, objs.length);
        // braces inside strings do not count
        assertEquals("}[{", new JsonObject(objs[0]).getString("x"));
        assertEquals(2, new JsonObject(objs[1]).getObject("y").getInt("z"));
        // only braces count: an object inside an inner array is a part, one inside an object is not
        String[] nested = o.getArray("nested");
        assertEquals(2, nested.length);
        assertEquals(1, new JsonObject(nested[0]).getInt("a"));
        assertEquals(3, new JsonObject(new JsonObject(nested[1]).getArray("b")[0]).getInt("c"));
    }

    @Test
    public void anArrayReadAsAStringKeepsItsOpeningBracket() {
        JsonObject o = new JsonObject("{\"ids\":[ 1, 2], \"objs\":[\n{\"a\":1}]}");
        assertEquals("[ 1, 2]", o.getString("ids"));
        assertEquals("[\n{\"a\":1}]", o.getString("objs"));
    }
}
