/*
 * Parses a service details response into the service name, a list of comment records and a list of
 * liked friend ids.
 */
package unnamed;

import java.util.Vector;

public final class ServiceDetails extends ServerResponse
{
	
	private String serviceName;
	private Vector comments;
	private Vector friends;
	
	public ServiceDetails()
	{
		serviceName = "";
		comments = new Vector( 0 );
		friends = new Vector( 0 );
	}
	
	/**
	 * Results are appended, so a second call adds to the earlier lists; with no parsed response
	 * nothing changes. The response object is closed and dropped once it has been read.
	 */
	public final void handleInput(String input)
	{
		
		parseResponse(input);

		if (response != null)
		{
			serviceName = response.getString("service");
			
			String[] commentHashes = response.getArray("comments");
			String likeData;

			for ( int i = 0; i < commentHashes.length; i++ )
			{
				FeedEvent event = new FeedEvent();
				event.handleInput( commentHashes[i] );
				// The event time is multiplied by 1000 for the record. The long factor keeps the
				// product in long arithmetic, so 1700000000 becomes 1700000000000 without int
				// overflow.
				comments.addElement( new SessionRecord( 
					event.eventId, 
					( event.timestamp * (long)1000 ), 
					event.title, 
					event.senderId, 
					event.senderName, 
					event.senderPic 
				) );
			}
			
			likeData = null;
			String[] friendHashes = response.getArray("likes");
			
			for (int i = 0; i < friendHashes.length; i++)
			{
				// Null or empty like entries are skipped. Each other entry is its own JSON text
				// holding a friend id.
				if ((likeData = friendHashes[i]) != null && likeData.length() > 0)
				{
					JsonObject friendObject = new JsonObject(likeData);
					String friendId = friendObject.getString( "friend" );

					friends.addElement(friendId);
					friendObject.close();
				}
			}
			
			response.close();
			response = null;
		}
	}

	public final void handleAction()
	{
		
	}
	
	public final SourceType getService()
	{
		return SourceType.fromName(serviceName);
	}
	
	public final Vector getComments()
	{
		return comments;
	}
	
	public final Vector getFriends()
	{
		return friends;
	}
	
}
