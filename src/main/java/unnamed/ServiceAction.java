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
        // The parsed response is named "service", connected, and then cleared, so each parse
        // connects it at most once.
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
