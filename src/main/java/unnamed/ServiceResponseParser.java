/*
 * Parses a JSON server reply into result descriptors from its "resp" array and subscription groups
 * from its "subscriptions" array, together with the country code, phone number and verify flag.
 * Callers pass the text to handleInput and then read the getters. Parsed items are appended, so
 * the lists grow across repeated calls.
 */
package unnamed;

import java.util.Vector;

public final class ServiceResponseParser extends ServerResponse
{

	private Vector resultItems;
	private Vector subscriptions;
	private String countryCode;
	private String msisdn;
	private String msisdnVerify;

	public ServiceResponseParser()
	{
		resultItems = new Vector(0);
		subscriptions = new Vector(0);
		countryCode = "";
		msisdn = "";
		msisdnVerify = "";
	}

	public final void handleInput(String json)
	{
		parseResponse(json);
		// If parsing leaves no response object, nothing is recorded.
		if (response != null)
		{
			String service = null;
			String[] resp = response.getArray("resp");
			for (int i = 0; i < resp.length; i++)
			{
				String item = resp[i];
				JsonObject json2 = new JsonObject(item);
				service = json2.getString("service");
				String rc = json2.getString("rc");
				String msg = json2.getString("user_msg");
				String chid = json2.getString("id");
				// These three fields are overwritten by each "resp" entry, so the last entry's
				// values are kept.
				countryCode = json2.getString("cc");
				msisdn = json2.getString("msisdn");
				msisdnVerify = json2.getString("msisdn_verify");
				ItemDescriptor descriptor = new ItemDescriptor(rc, msg, service, chid);
				resultItems.addElement(descriptor);
				json2.close();
			}

			String[] subscriptionItems = response.getArray("subscriptions");
			for (int i = 0; i < subscriptionItems.length; i++)
			{
				JsonObject json2 = new JsonObject(subscriptionItems[i]);
				service = json2.getString("service");
				String chid = json2.getString("id");
				String cred = json2.getString("cred");
				String cred2 = json2.getString("cred2");
				FriendGroup descriptor = null;
				// Only "rss" subscriptions read "cred" as an array of URLs; every other service
				// keeps id, cred and cred2 as separate strings.
				if (service.compareTo("rss") == 0)
				{
					String rssUrl[] = json2.getArray("cred");
					descriptor = new FriendGroup(service, rssUrl);
				} else
				{
					descriptor = new FriendGroup(service, chid, cred, cred2);
				}
				subscriptions.addElement(descriptor);
				json2.close();
			}

			response.close();
			// The parsed object is closed and cleared, so a later call starts from a new parse.
			response = null;
			return;
		}
	}

	public final void handleAction()
	{
	}

	public final Vector getSubscriptions()
	{
		return subscriptions;
	}

	public final Vector getResults()
	{
		return resultItems;
	}

	public final ItemDescriptor findResult(SourceType type)
	{
		// Returns the first result whose type is the same object as the one given, or null if none
		// matches.
		for (int i = 0; i < resultItems.size(); i++)
		{
			ItemDescriptor item = (ItemDescriptor) resultItems.elementAt(i);
			if (item.getType() == type)
			{
				return item;
			}
		}
		return null;
	}

	public final String getCountryCode()
	{
		return countryCode;
	}

	public final String getMsisdn()
	{
		return msisdn;
	}

	public final boolean isMsisdnVerified()
	{
		// Only "1", compared without regard to case, counts as verified; "0", "2", any other value
		// and a missing value all give false.
		if (StringUtil.equalsIgnoreCaseSafe(msisdnVerify, "0"))
		{
			return false;
		} else if (StringUtil.equalsIgnoreCaseSafe(msisdnVerify, "1"))
		{
			return true;
		} else if (StringUtil.equalsIgnoreCaseSafe(msisdnVerify, "2"))
		{
			return false;
		} else
		{
			return false;
		}
	}
}
