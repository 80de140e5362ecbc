/*
 * Reads a JSON array from a JsonTokenizer by scanning its characters rather than building element
 * values. The constructor checks the opening '[', counts bracket depth while skipping quoted
 * strings, and keeps the raw array text in source. toString renders the values Vector as a
 * comma-separated list in brackets.
 */
package unnamed;

import java.util.Vector;

public final class JsonArray {
	private Vector values;
	private String source;

	public JsonArray() {
		values = new Vector();
	}

	public JsonArray(JsonTokenizer x, boolean fake) throws JsonException {
		this();

		if (x.nextClean() != '[') {
			throw x.error("A JSONArray text must start with '['");
		}

		// An empty array returns at once and leaves source null.
		if (x.nextClean() == ']') {
			return;
		}

		x.back();

		int depth = 0;
		depth++;

		int start = x.getIndex();
		char p = 0;

		// only keep the raw text of the array, tracking bracket depth
		for (;;) {
			p = x.next();

			// Skips plain characters up to the next structural or quote character; any character
			// below space, including 0 at the end of the text, also stops it.
			while ((p >= ' ') && (",:]}/\\\"[{;=#".indexOf(p) < 0)) {
				p = x.next();

			}

			if (p == 0) {
				throw x.error("Unterminated JSONArray text");
			}

			if (p >= ' ') {
				if ('\"' == p || '\'' == p) {
					try {
						x.skipQuoted(p);
					} catch (JsonException e) {
						throw e;
					}
				}
			}

			if ('[' == p) {
				depth++;
			} else if (']' == p) {
				depth--;
			}

			if (depth == 0) {
				break;
			}
		}

		// source runs from the last '[' before the first element up to the tokenizer's current
		// index, trimmed.
		source = x.getText().substring(x.getText().lastIndexOf('[', start - 1), x.getIndex()).trim();
	}

	public final String getSource() {
		return source;
	}

	private String join(String separator) throws JsonException {
		int len = values.size();
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < len; i += 1) {
			if (i > 0) {
				sb.append(separator);
			}

			sb.append(JsonValue.valueToString(values.elementAt(i)));
		}

		return sb.toString();
	}

	public final String toString() {
		try {
			return '[' + join(",") + ']';
		} catch (Exception e) {
			// Any failure while rendering gives null instead of an exception.
			return null;
		}
	}
}
