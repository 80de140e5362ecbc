/*
 * Parses a server reply into a service name, a list of FeedEvent items from public_timeline and a
 * list of ContactName items from feeling_data. Each item parses its own string.
 */
package unnamed;

import java.util.Vector;

public final class TimelineResponse extends ServerResponse {
	private String serviceName = "";
	private Vector publicTimeline = new Vector(0);
	private Vector feelingData = new Vector(0);

	public void handleInput(String message) {
		parseResponse(message);
		// Fields are read only when parseResponse left a response. The response is then closed and
		// set to null.
		if (response != null) {
			serviceName = response.getString("service");
			String[] sItem = response.getArray("public_timeline");
			FeedEvent fItem;
			for (int i = 0; i < sItem.length ; i++) {
				fItem = new FeedEvent();
				String inString = sItem[i];
				// Timeline events get this response's connection, while feeling items are not
				// given one.
				fItem.setConnection(getConnection());
				fItem.handleInput(inString);
				publicTimeline.addElement(fItem);
			}
			ContactName response2;
			sItem = response.getArray("feeling_data");
			for (int i = 0; i < sItem.length; i++) {
				response2 = new ContactName();
				response2.handleInput(sItem[i]);
				feelingData.addElement(response2);
			}
			response.close();
			response = null;
		}
	}

	public void handleAction() {
	}

	public SourceType getTarget() {
		// Uses the service name from the reply, or the starting empty string if none was parsed.
		return SourceType.fromName(this.serviceName);
	}

	public Vector getFeelingData() {
		return this.feelingData;
	}
}
