/*
 * Preference key set that adds three shared named keys: a user id and two session keys.
 */
package unnamed;

public final class SessionKeys extends PrefKeys
{
	
	public static final IndexedString uidKey = new IndexedString("uid");
	public static final IndexedString sessionKey = new IndexedString("session_key");
	public static final IndexedString sessionKey2 = new IndexedString("session_key2");

	public SessionKeys( String s )
	{
		super( s );
	}

}
