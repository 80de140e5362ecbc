/*
 * Turns the feeds array of a server response into EventList objects, kept in array order in the
 * feeds Vector. Each entry is parsed by its own EventList, which is given this loader's connection
 * first.
 */
package unnamed;

import java.util.Vector;

public final class FeedListLoader
				extends ServerResponse
{

    private String name;
    private Vector feeds;

    public FeedListLoader()
    {
        name = "";
        feeds = new Vector(10);
    }

    public final void handleInput(String input)
    {
        parseResponse(input);
        if(response == null)
            return;
        // Feeds from repeated calls accumulate, since the Vector is never cleared.
        String feedUrls[] = response.getArray("feeds");
        int i = 0;
        // An empty array adds nothing but still closes the response.
        for(int j = feedUrls.length; i < j; i++)
        {
            String feedsUrl = feedUrls[i];
            EventList feed = new EventList();
            feed.setConnection(getConnection());
            feed.handleInput(feedsUrl);
            feeds.addElement(feed);
        }

        response.close();
        response = null;
    }

    public final void handleAction()
    {
    }

    public final String getName()
    {
        return name;
    }

    public final Vector getFeeds()
    {
        return feeds;
    }
}
