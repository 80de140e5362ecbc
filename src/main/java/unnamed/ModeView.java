/*
 * Sets loginState from the owning RssService instead of logging in. loginWithCallback picks
 * Kind.second when the service has a selection and Kind.first otherwise, while loginWithListener
 * sets Kind.first and marks the status OFFLINE.
 */
package unnamed;

public final class ModeView extends LoginManager {
    
    private RssService owner = null;

    public ModeView(RssService source, SourceType type) {
        super(source, type);
        owner = source;
    }

    public final void loginWithCallback(MessageListener3 callback) {
        if (owner.hasSelection()) {
            
           loginState = Kind.second;
           
        } else { 
            loginState = Kind.first;
        
        }
    }

    public final void loginWithListener(ResponseListener2 listener) {
        
        
        loginState = Kind.first;
        status = ConnectionState.OFFLINE;
    }
}
