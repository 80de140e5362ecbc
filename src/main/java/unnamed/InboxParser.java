/*
 * Turns a raw inbox reply into lists of senders, actions and messages, plus a title. handleInput
 * parses the text into the inherited response, then reads the "to", "action" and "messages"
 * arrays. Each element of these arrays is a JSON string that is parsed, read and closed in turn,
 * and null or empty elements are skipped. The getters hand out the same Vectors that handleInput
 * fills, and nothing clears them, so a second call appends to the earlier results.
 */
package unnamed;

import java.util.Vector;

public final class InboxParser extends ServerResponse
{
    /**
     * Filled by handleInput with one CachedImageSource per usable "to" element; the initial
     * capacities are only sizing hints.
     */
    private Vector  senders     = new Vector(5);
    private Vector  actions     = new Vector(3);
    private String              title       = "";
    private Vector  messages    = new Vector(10);

    public final void handleInput(String rawData)
    {
        int i;
        String data;

        parseResponse(rawData);

        String[] arrayList;
        arrayList = response.getArray("to");

        if (arrayList.length > 0)
        {
            for (i = 0; i < arrayList.length; i ++)
            {
                String  uid     = null;
                String  name    = null;
                Object value = arrayList[i];

                // Null and zero-length elements are skipped, so a list can end up shorter than its
                // source array.
                if (value != null)
                {
                    if ((data = (String)(value)).length() > 0)
                    {
                        JsonObject jsonObject = new JsonObject(data);
                        uid     = jsonObject.getString("sender_id");
                        name    = jsonObject.getString("sender_name");
                        // Each sender keeps its id and name, and the third value is always empty
                        // here.
                        senders.addElement(new CachedImageSource(uid, name, ""));
                        // Each per-element JsonObject is closed once its fields have been read.
                        jsonObject.close();
                    }
                }
            }
        }

        arrayList = response.getArray("action");

        if (arrayList.length > 0)
        {
            for (i = 0; i < arrayList.length; i++)
            {
                String  type    = null;
                Object value = arrayList[i];

                if (value != null)
                {
                    if ((data = (String)(value)).length() > 0)
                    {
                        JsonObject jsonObject = new JsonObject(data);
                        type    = jsonObject.getString("type");
                        actions.addElement(type);
                        jsonObject.close();
                    }
                }
            }
        }

        // The title is read from the top level of the reply, not from one of the arrays.
        title = response.getString("title");

        arrayList = response.getArray("messages");

        if (arrayList.length > 0)
        {
            for (i = 0; i < arrayList.length; i++)
            {
                String          uid     = null;
                String          user    = null;
                String          id      = null;
                long            timestamp = 0L;
                String          content = null;
                String          avatar  = null;
                Object value = arrayList[i];

                if (value != null)
                {
                    if ((data = (String)(value)).length() > 0)
                    {
                        JsonObject jsonObject = new JsonObject(data);
                        uid     = jsonObject.getString("sender_id");
                        user    = jsonObject.getString("sender_name");
                        id      = jsonObject.getString("evtid");
                        // The time field is scaled by 1000, so a value of 90 is stored as 90000.
                        timestamp = jsonObject.getLong("time") * 1000L;
                        content = jsonObject.getString("body");
                        avatar  = jsonObject.getString("sender_pic");

                        messages.addElement(new PendingRequest(uid, user, id, timestamp,
                                content, avatar));
                        jsonObject.close();
                    }
                }
            }
        }

        // The response is closed and cleared, so afterwards the parsed data lives only in the
        // fields above.
        response.close();
        response = null;
    }

    /**
     * Does nothing; all parsing happens in handleInput.
     */
    public final void handleAction()
    {
    }

    public final Vector getSenders()
    {
        return senders;
    }

    public final Vector getActions()
    {
        return actions;
    }

    public final String getTitle()
    {
        return title;
    }

    /**
     * Each element is a PendingRequest built from sender id, sender name, event id, scaled time,
     * body and sender picture, in that order.
     */
    public final Vector getMessages()
    {
        return messages;
    }
}
