/*
 * Checks that UrlCodec percent-escapes all but unreserved characters as UTF-8 bytes, turns null
 * into an empty string, and decodes escapes while leaving plain text unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlCodecTest {

    @Test
    public void encodesEverythingButUnreservedAsUtf8PercentEscapes() {
        assertEquals("a-b_c.d~e%20f%26g%3Dh%2B", UrlCodec.encode("a-b_c.d~e f&g=h+"));
        assertEquals("%C3%A9%0A", UrlCodec.encode("\u00e9\n"));
        assertEquals("", UrlCodec.encode(null));
    }

    @Test
    public void decodesEscapesAndLeavesUnencodedTextAsItIs() {
        assertEquals("caf\u00e9 & co", UrlCodec.decode("caf%C3%A9%20%26%20co"));
        // A plus sign stays a plus here; it is not read as a space.
        assertEquals("a+b", UrlCodec.decode("a+b"));
        assertEquals("a b", UrlCodec.decode("a b"));
    }
}
