package unnamed;

/**
 * Reads JSON text one character at a time and parses it into values: objects become JsonValue,
 * arrays JsonArray (raw text only), strings String, numbers Integer, Long or Double, true/false
 * Boolean and null JsonValue.NULL. Reading past the end of the text throws JsonException.
 */
public final class JsonTokenizer {
    private final String text;
    private int index = 0;

    public JsonTokenizer(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    /** Index of the next character to read. */
    public final int getIndex() {
        return this.index;
    }

    public final boolean hasMore() {
        return this.index < this.text.length();
    }

    public final char next() throws JsonException {
        if (this.index >= this.text.length()) {
            throw error("Unexpected end of text");
        }
        return this.text.charAt(this.index++);
    }

    /** Steps back over the character just read. */
    public final void back() {
        if (this.index > 0) {
            this.index--;
        }
    }

    /** The next character that is not white space. */
    public final char nextClean() throws JsonException {
        char c;
        do {
            c = next();
        } while (c <= ' ');
        return c;
    }

    /**
     * Skips the rest of a quoted string whose opening quote has been read, up to and including the
     * closing quote. A backslash escapes the character after it.
     */
    public final void skipQuoted(char quote) throws JsonException {
        for (;;) {
            char c = next();
            if (c == '\\') {
                next();
            } else if (c == quote) {
                return;
            }
        }
    }

    public final JsonException error(String message) {
        return new JsonException(message + " at character " + this.index);
    }

    /**
     * Parses the next value. rawArrays is handed to JsonArray, which keeps the raw text of an
     * array in any case.
     */
    public final Object parse(boolean rawArrays) throws JsonException {
        char c = nextClean();
        switch (c) {
            case '{':
                return parseObject(rawArrays);
            case '[':
                back();
                return new JsonArray(this, rawArrays);
            case '"':
            case '\'':
                return parseString(c);
            default:
                back();
                return parseLiteral();
        }
    }

    /** The members of an object whose opening brace has been read. */
    private JsonValue parseObject(boolean rawArrays) throws JsonException {
        JsonValue object = new JsonValue();
        char c = nextClean();
        if (c == '}') {
            return object;
        }
        for (;;) {
            if (c != '"' && c != '\'') {
                throw error("A JSONObject key must be a string");
            }
            String key = parseString(c);
            if (nextClean() != ':') {
                throw error("Expected a ':' after a key");
            }
            object.put(key, parse(rawArrays));
            c = nextClean();
            if (c == '}') {
                return object;
            }
            if (c != ',') {
                throw error("Expected a ',' or '}'");
            }
            c = nextClean();
        }
    }

    /** The rest of a string whose opening quote has been read, with its escapes decoded. */
    private String parseString(char quote) throws JsonException {
        StringBuffer sb = new StringBuffer();
        for (;;) {
            char c = next();
            if (c == quote) {
                return sb.toString();
            }
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            c = next();
            switch (c) {
                case 'b':
                    sb.append('\b');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'n':
                    sb.append('\n');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 'u':
                    if (this.index + 4 > this.text.length()) {
                        throw error("Unexpected end of text");
                    }
                    try {
                        sb.append((char) Integer.parseInt(this.text.substring(this.index, this.index + 4), 16));
                    } catch (NumberFormatException e) {
                        throw error("Illegal \\u escape");
                    }
                    this.index += 4;
                    break;
                case '"':
                case '\'':
                case '\\':
                case '/':
                    sb.append(c);
                    break;
                default:
                    throw error("Illegal escape");
            }
        }
    }

    /** true, false, null or a number. */
    private Object parseLiteral() throws JsonException {
        int start = this.index;
        while (hasMore()) {
            char c = this.text.charAt(this.index);
            if (c <= ' ' || ",:]}/\\\"[{;=#".indexOf(c) >= 0) {
                break;
            }
            this.index++;
        }
        String token = this.text.substring(start, this.index);
        if (token.equals("true")) {
            return Boolean.TRUE;
        }
        if (token.equals("false")) {
            return Boolean.FALSE;
        }
        if (token.equals("null")) {
            return JsonValue.NULL;
        }
        char first = token.length() > 0 ? token.charAt(0) : ' ';
        if (first == '-' || (first >= '0' && first <= '9')) {
            try {
                if (token.indexOf('.') >= 0 || token.indexOf('e') >= 0 || token.indexOf('E') >= 0) {
                    return new Double(Double.parseDouble(token));
                }
                long value = Long.parseLong(token);
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return new Integer((int) value);
                }
                return new Long(value);
            } catch (NumberFormatException e) {
                // reported below
            }
        }
        throw error("Unexpected token '" + token + "'");
    }
}
