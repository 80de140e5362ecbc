package unnamed;

/**
 * Receives message bodies.
 */
public interface MessageListener3
{

	/**
	 * Called with a message body.
	 *
	 * @param msgBody the message body
	 */
	public void onEvent(MessageBody msgBody);
}
