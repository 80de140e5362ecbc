package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A parsed JSON object: its members by name. Values are String, Integer, Long, Double, Boolean,
 * JsonValue (nested object), JsonArray (raw array text) or NULL (the literal null). A missing key,
 * a null value and a value of the wrong kind all throw JsonException.
 */
public class JsonValue {
    /** The JSON literal null. */
    static final Object NULL = new Object();

    private Hashtable members = new Hashtable();

    protected JsonValue() {
    }

    /** Used by the tokenizer; a later duplicate key replaces the earlier value. */
    final void put(String key, Object value) {
        this.members.put(key, value);
    }

    private Object get(String key) throws JsonException {
        Object value = key == null ? null : this.members.get(key);
        if (value == null) {
            throw new JsonException("JSONObject[" + key + "] not found.");
        }
        if (value == NULL) {
            throw new JsonException("JSONObject[" + key + "] is null.");
        }
        return value;
    }

    /**
     * The text of the value: a string as is, a number or boolean in its usual form, an array as
     * its raw text and a nested object serialised back to JSON.
     */
    public String getString(String key) throws JsonException {
        Object value = get(key);
        if (value instanceof String) {
            return (String) value;
        }
        return valueToString(value);
    }

    public int getInt(String key) throws JsonException {
        Object value = get(key);
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        if (value instanceof Long) {
            return (int) ((Long) value).longValue();
        }
        return (int) toDouble(value, key);
    }

    public long getLong(String key) throws JsonException {
        Object value = get(key);
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        if (value instanceof Long) {
            return ((Long) value).longValue();
        }
        return (long) toDouble(value, key);
    }

    /** Numbers, and strings holding a number, are accepted. */
    public double getDouble(String key) throws JsonException {
        return toDouble(get(key), key);
    }

    private static double toDouble(Object value, String key) throws JsonException {
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        if (value instanceof Long) {
            return ((Long) value).longValue();
        }
        if (value instanceof Double) {
            return ((Double) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                // reported below
            }
        }
        throw new JsonException("JSONObject[" + key + "] is not a number.");
    }

    public JsonValue getObject(String key) throws JsonException {
        Object value = get(key);
        if (value instanceof JsonValue) {
            return (JsonValue) value;
        }
        throw new JsonException("JSONObject[" + key + "] is not a JSONObject.");
    }

    public Enumeration keys() {
        return this.members.keys();
    }

    public void close() {
        this.members.clear();
    }

    /** This object as JSON text. */
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        Enumeration keys = this.members.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(quote(key));
            sb.append(':');
            sb.append(valueToString(this.members.get(key)));
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * A value as JSON text: strings quoted, an array as its raw text ("[]" when it was empty).
     */
    public static String valueToString(Object value) {
        if (value == null || value == NULL) {
            return "null";
        }
        if (value instanceof String) {
            return quote((String) value);
        }
        if (value instanceof JsonArray) {
            String source = ((JsonArray) value).getSource();
            return source != null ? source : value.toString();
        }
        return value.toString();
    }

    static String quote(String s) {
        StringBuffer sb = new StringBuffer(s.length() + 2);
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < ' ') {
                        String hex = Integer.toHexString(c);
                        sb.append("\\u");
                        for (int k = hex.length(); k < 4; k++) {
                            sb.append('0');
                        }
                        sb.append(hex);
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
        return sb.toString();
    }
}
