/*
 * Fills three string fields from a server response; each stays empty when parseResponse leaves
 * response null.
 */
package unnamed;

public final class DialerConfig
				extends ServerResponse
{

    private String dialNumber;
    private String dtmfTones;
    private String dialName;


    public DialerConfig()
    {
        dialNumber = "";
        dtmfTones = "";
        dialName = "";
    }

    public final void handleInput(String input)
    {
        parseResponse(input);
        // The parsed response is closed and dropped after reading, so a later call starts again
        // from parseResponse.
        if(response != null)
        {
            response.getString("service");
            dialNumber = response.getString("dial");
            dtmfTones = response.getString("dtmf");
            dialName = response.getString("dial_name");
            response.close();
            response = null;
        }
    }

    public final void handleAction()
    {
    }
}
