/*
 * Server response that ignores text input and actions, keeping only the raw bytes passed to onData
 * so that getData can return them.
 */
package unnamed;

public class BinaryResponse extends ServerResponse
{
	private byte[]	data	= null;

	public final void handleInput(String data)
	{
	}

	public void onData(byte[] array)
	{
		this.data = array;
	}

	public final void handleAction()
	{
	}

	public final byte[] getData()
	{
		return data;
	}
}
