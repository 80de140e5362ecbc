/*
 * Options page listing a service's requests. It loads them only while that service's session is
 * online, and on keyed devices it enables the left options action when an item is present.
 */
package unnamed;

import impl.DeviceConfig;

public final class ServiceStatusScreen extends OptionsScreen
{

	public ServiceStatusScreen( SourceType serviceId )
	{
		super( serviceId );
	}

	public final void initLayout( ScreenBase previous, boolean focused )
	{
		super.initLayout( previous, focused );

		// Each time the page gains focus, the bottom menu returns to its first page.
		if ( focused )
			bottomMenu.setPage( 0 );
	}

	public final void refresh6()
	{
		ServiceSession service;
		
		if ( ( service = (ServiceSession)SessionManager.connect().findBinding( currentService ) ) != null && service.getSession().getState() == ConnectionState.ONLINE )
		{
			setItems( service.getRequests() );
			refreshCursor();
		}
		
	}

	public final void reloadCurrent()
	{
		if ( !DeviceConfig.isPointerOnly() )
		{
			FeedItem item;
			// The item looked up is the one at the cursor's visible count.
			if ( ( item = (FeedItem)getItem( cursor.getVisibleCount() ) ) != null )
				getContainer().setLeftAction( optionsCommand );
			else
				getContainer().setLeftAction( (ActionCommand2)null );
		}
		else
			getContainer().setLeftAction( (ActionCommand2)null );
	}
}
