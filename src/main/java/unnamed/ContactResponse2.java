/*
 * Parses a server reply and keeps only its contact_name for getContactName; handleAction does
 * nothing.
 */
package unnamed;

public final class ContactResponse2 extends ServerResponse {
    /**
     * Stays empty when parsing fails, because handleInput then returns before reading any field.
     */
    private String contactName = "";
    public final void handleInput(final String text) {
        parseResponse(text);
        if (response == null) {
            return;
        }
        response.getString("service");
        contactName = response.getString("contact_name");
		response.close();
		response = null;        
    }
    public final void handleAction() {}
    public final String getContactName() {
        return contactName;
    }
}
