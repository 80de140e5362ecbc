package unnamed;

/**
 * Service request action.
 */
public final class ServiceAction extends ServerResponse
{
    /**
     * Handles property content.
     * 
     * @param data Content to interpret.
     */
    public final void handleInput(String data)
    {
        // The service key is read and discarded, then the parsed response is closed and cleared.
        parseResponse(data);

        if (response != null)
        {
            response.getString("service");
            response.close();
            response = null;
        }
    }

    public final void handleAction()
    {
       
    }
}
