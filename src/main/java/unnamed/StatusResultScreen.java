/*
 * Parses a server reply and takes the status, user message and verification flag from its nested
 * "info" object; each stays empty when the reply or info is missing.
 */
package unnamed;

public final class StatusResultScreen extends ServerResponse
{
	private String status;
	private String userMessage;
	private String msisdnVerify;

	public StatusResultScreen()
	{
		status = "";
		userMessage = "";
		msisdnVerify = "";
	}

	public final void handleInput(String data)
	{
		parseResponse(data);

		if (response == null)
		{
			return;
		}

		{
			JsonValue value;

			if ((value = response.getObject("info")) != null)
			{
				String respStr = value.toString();
				// The info value is turned back into text and parsed again as its own JsonObject,
				// which is closed after reading.
				JsonObject info = new JsonObject(respStr);
				status = info.getString("status");
				userMessage = info.getString("user_msg");
				msisdnVerify = info.getString("msisdn_verify");
				info.close();
			}
		}

		response.close();
		response = null;
	}

	public final void handleAction()
	{}

	public final String getStatus4()
	{
		return status;
	}

	public final String getUserMessage3()
	{
		return userMessage;
	}

	/**
	 * Only "1" counts as verified; "0", "2", empty or any other value gives false.
	 */
	public final boolean isMsisdnVerified()
	{
		boolean value = false;

		if (StringUtil.equalsIgnoreCaseSafe(msisdnVerify, "0"))
		{
			value = false;
		}
		else if (StringUtil.equalsIgnoreCaseSafe(msisdnVerify, "1"))
		{
			value = true;
		}
		else if (StringUtil.equalsIgnoreCaseSafe(msisdnVerify, "2"))
		{
			value = false;
		}

		return value;
	}
}
