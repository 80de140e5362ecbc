/*
 * Base for screens that read a JSON server reply. parseResponse keeps the reply in response for
 * subclasses, maps its rc field to an internal error code, and takes a URL-decoded user message.
 */
package unnamed;

public abstract class ServerResponse extends BaseScreen {
	/**
	 * -1 until a reply is parsed.
	 */
	private int errorCode = -1;
	private String userMessage = "";
	private boolean hasContent = false;
	protected JsonObject response;

	public final int getErrorCode() {
		return this.errorCode;
	}

	public String getUserMessage() {
		return this.userMessage;
	}

	/**
	 * Closes any earlier JsonObject before replacing it. The error code is derived only while it
	 * is -1, and each parse sets it back to -1 first, so a request sent again (rc 311) is judged
	 * by its new reply.
	 */
	public final void parseResponse(String jsonString) {
		if (this.response != null) {
			this.response.close();
		}
		this.response = new JsonObject(jsonString);
		// A null string or a one-character string leaves hasContent false. isSuccess reports only
		// this and does not look at errorCode.
		this.hasContent = jsonString != null && jsonString.length() > 1;
		ServerResponse self = this;
		self.errorCode = -1;
		self.userMessage = "";
		if (self.errorCode <= -1) {
			String rcString = "";
			String userMsgString = "";
			if (self.response != null) {
				rcString = self.response.getString("rc");
				userMsgString = self.response.getString("user_msg");
			} else {
				self.errorCode = 2;
			}
			// When response is null, rcString stays empty, which maps to 49.
			self.errorCode = mapErrorCode(rcString);
			if (userMsgString != null && userMsgString.length() > 0) {
				self.userMessage = UrlCodec.decode(userMsgString);
			}
			// rc 101 drops any user message.
			if (rcString.equals("101")) {
				self.userMessage = "";
			}
		}
	}

	public final boolean isSuccess() {
		return this.hasContent;
	}

	public static int mapErrorCode(String s) {
		int i = 0;
		// Empty input maps to 49, the same as 999 and any unlisted code. Integer.parseInt throws
		// NumberFormatException for text that is not a number.
		if (s.length() < 1) {
			return 49;
		}
		int rc = Integer.parseInt(s);
		switch (rc) {
			// Example: rc "0" and "1" both give 1, and 210 and 301 both give 2.
			case 0 :
			case 1 :
				i = 1;
				break;
			case 2 :
				i = 36;
				break;
			case 10 :
				i = 55;
				break;
			case 100 :
				i = 37;
				break;
			case 101 :
				i = 31;
				break;
			case 102 :
				i = 38;
				break;
			case 103 :
				i = 39;
				break;
			case 104 :
				i = 40;
				break;
			case 109 :
				i = 56;
				break;
			case 110 :
				i = 41;
				break;
			case 111 :
				i = 57;
				break;
			case 112 :
				i = 58;
				break;
			case 113 :
				i = 59;
				break;
			case 114 :
				i = 60;
				break;
			case 115 :
				i = 61;
				break;
			case 200 :
				i = 42;
				break;
			case 201 :
				i = 43;
				break;
			case 205 :
				i = 62;
				break;
			case 210 :
				i = 2;
				break;
			case 220 :
				i = 63;
				break;
			case 221 :
				i = 64;
				break;
			case 230 :
				i = 65;
				break;
			case 300 :
				i = 44;
				break;
			case 301 :
				i = 2;
				break;
			case 302 :
				i = 66;
				break;
			case 310 :
				i = 46;
				break;
			case 311 :
				i = 79;
				break;
			case 320 :
				i = 67;
				break;
			case 400 :
				i = 47;
				break;
			case 401 :
				i = 48;
				break;
			case 402 :
				i = 68;
				break;
			case 403 :
				i = 69;
				break;
			case 404 :
				i = 70;
				break;
			case 405 :
				i = 71;
				break;
			case 406 :
				i = 72;
				break;
			case 407 :
				i = 73;
				break;
			case 408 :
				i = 74;
				break;
			case 416 :
				i = 80;
				break;
			case 999 :
				i = 49;
				break;
			default :
				i = 49;
				break;
		}
		return i;
	}
}
