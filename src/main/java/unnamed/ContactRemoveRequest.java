/*
 * Builds the request that removes one contact from a service. setContact records the contact and
 * its id, and handleAction turns them into the request URL.
 */
package unnamed;

public final class ContactRemoveRequest extends BaseRequest {
    
    private String removePath = "/API/contact_remove?";
    private String contactName = "";
    private ChatMessage contact = null;

    /** The buddy to remove; BuddyList puts it back when the removal is refused. */
    public final void setContact(ChatMessage contact) {
        this.contact = contact;
        this.contactName = contact.getId();
    }

    public final ChatMessage getContact() {
        return contact;
    }
    
    /**
     * Each step appends to url, so the result is the base URL + "/API/contact_remove?sid=" +
     * session + "&service=" + service name + "&contact_name=" + the encoded id.
     */
    public final void handleAction() {
        this.url = new StringBuffer( String.valueOf( getBaseUrl())).append( removePath).toString();
	String a1 = this.url = new StringBuffer( String.valueOf( this.url)).append( "sid=").append( getSessionId()).toString();
	String a2 = this.url = new StringBuffer( String.valueOf( a1)).append( "&service=").append( getService().getName()).toString();
	this.url = new StringBuffer( String.valueOf( a2)).append( "&contact_name=").append( UrlCodec.encode( contactName)).toString();
    }
    
    public final void handleInput(String  s) {
    }

    public final ServerResponse createConnection() {
        return new PlaceholderScreen();
    }
}
