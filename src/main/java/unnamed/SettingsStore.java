/*
 * Keeps an account id, a secret and a second session value in fields, and mirrors each setter into
 * the preference store under SessionKeys keys. The constructor loads the account and the secret,
 * but not the second value. clear and hasCredentials treat the TWITTER type apart, using the
 * sender instead. saveName and saveAddress write several keys in one setValues batch; clearName
 * and clearAddress blank only the username or password key.
 */
package unnamed;

import java.util.Hashtable;

public final class SettingsStore extends ServiceAccount
	implements MessageListener2
{
	private String account = "";
	private String secret = "";
	private String session = "";

	public SettingsStore(SourceType stateType,
			SessionKeys config)
	{
		super(stateType, config);
		loadAccount();
		loadSecret();
	}

	public final void clear()
	{
		// For TWITTER only the sender is cleared. Other types blank the secret and the second
		// value in both the fields and the store.
		if (network == SourceType.TWITTER)
		{
			setSender(null);
		}
		else
		{
			setSecret("");
			findItem("");
		}
	}

	public final void setAccount(String aId)
	{
		account = aId;
		store.setValue(SessionKeys.uidKey,
				account);
	}

	public final void setSecret(String aToken)
	{
		secret = aToken;
		store.setValue(SessionKeys.sessionKey, secret);
	}

	public final void findItem(String aSecret)
	{
		session = aSecret;
		store.setValue(SessionKeys.sessionKey2,
				session);
	}

	public final String loadAccount()
	{
		account = store.getValue(SessionKeys.uidKey);
		return account;
	}

	public final String loadSecret()
	{
		secret = store.getValue(SessionKeys.sessionKey);
		return secret;
	}

	public final void saveName()
	{
		// Hashtable does not accept null values, so a null field is left out of the batch rather
		// than written.
		Hashtable table = new Hashtable(2);

		if (name != null)
		{
			table.put(PrefKeys.USERNAME_KEY.toString(), name);
		}

		if (account != null)
		{
			table.put(SessionKeys.uidKey.toString(), account);
		}

		store.setValues(table);
	}

	public final void clearName()
	{
		Hashtable table = new Hashtable(2);
		table.put(PrefKeys.USERNAME_KEY.toString(), "");
		store.setValues(table);
	}

	public final void saveAddress()
	{
		Hashtable table = new Hashtable(3);

		if (address != null)
		{
			table.put(PrefKeys.PASSWORD_KEY.toString(), address);
		}

		if (secret != null)
		{
			table.put(SessionKeys.sessionKey.toString(),
					secret);
		}

		if (session != null)
		{
			table.put(SessionKeys.sessionKey2.toString(),
					session);
		}

		store.setValues(table);
	}

	public final void clearAddress()
	{
		Hashtable table = new Hashtable(3);
		table.put(PrefKeys.PASSWORD_KEY.toString(), "");
		store.setValues(table);
	}

	public final boolean hasCredentials()
	{
		if (network != SourceType.TWITTER)
		{
			// loadSecret reads the store again on each call, so the check reflects the stored
			// value and also refreshes the secret field.
			if ((loadSecret() != null) && (loadSecret().length() > 0))
			{
				return true;
			}
		}
		else if ((getSender() != null) && (getSender().length() > 0))
		{
			return true;
		}
		return false;
	}

	public final String getAccount()
	{
		return account;
	}
}
