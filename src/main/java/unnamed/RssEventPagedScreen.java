package unnamed;

import impl.StyleManager;

import javax.microedition.lcdui.Image;

/**
 *
 * The standard feed message screen with navigation 
 *
 */
public class RssEventPagedScreen extends PagedScreen {
	
	/** Reference to the unique instance of this class **/
	private static RssEventPagedScreen instance = null;
	
	// identifies whether the menu is visible or not
	// (used to get and pass the current preference to the super-class)
	private static boolean bVisibleMenu = true;
	
	/** Class reference of this screen, resolved by name **/
	private static Class class$RssEventPagedScreen;

	
	/**
	 * returns unique instance of this page
	 * @return unique instance of this page
	 */
	public static RssEventPagedScreen getInstance()
	{
		// resolves class reference
		if ( class$RssEventPagedScreen == null )
		{
			// The class reference is resolved at most once. The two later null checks only run
			// while class$RssEventPagedScreen is still null. ClassNotFoundException is rethrown as the unchecked
			// NoClassDefFoundError, so callers need no try block.
			try {
				// attempts to get the class
				class$RssEventPagedScreen = Class.forName( "unnamed.RssEventPagedScreen" );
			} catch ( ClassNotFoundException classnotfoundexception ) {
				// throws error
				throw new NoClassDefFoundError( classnotfoundexception.getMessage() );
			}
			
		} // end if
	
		// is instance created
		if ( instance == null )
		{	
			// resolves class reference
			if ( class$RssEventPagedScreen == null )
			{
					try {
						// attempts to find the class
						class$RssEventPagedScreen = Class.forName( "unnamed.RssEventPagedScreen" );
					} catch ( ClassNotFoundException classnotfoundexception2 ) {
						throw new NoClassDefFoundError( classnotfoundexception2.getMessage() );
					} 
				
			} // end if
		
				// creates new instance
				instance = new RssEventPagedScreen();
				
				// resolves class reference
				if ( class$RssEventPagedScreen == null )
				{
					// attempts to find the class, throws error if unsuccessful
					try {
						
						class$RssEventPagedScreen = Class.forName( "unnamed.RssEventPagedScreen" );
									
					}
					catch ( ClassNotFoundException classnotfoundexception3 ) {
						
						throw new NoClassDefFoundError( classnotfoundexception3.getMessage() );
					
					} 
					
				} // end if
								
		} // end if
		
		
		// The instance is created on the first call and returned to every later caller. There is
		// no locking around the null check.
		return instance;
	} // end public method getInstance()
	
	/**
	 * performs necessary steps to create the visual elements of the page
	 * @pre none
	 * @post main contents of the screen have been created
	 */
	public final void buildView() {

		// current must be an RssEvent, or the casts below throw ClassCastException. A null
		// thumbnail falls back to StyleManager.rssIcon.
		Image image = null;
		
		// sets the thumb nail image of message to thumbnail
		// of item if it exists, otherwise default thumbnail
		if ( (image = (Image) ((RssEvent) current).getTag()) == null )
		{
			// sets image to the
			// default image
			image = StyleManager.rssIcon;
			
		} // end if
		
		// builds the basic layout of screen
		String label = ((RssEvent) current).getLastTitle();
		
		// gets elapsed time text of the item
		String s = AppUtil.timeAgo( current.getTimestamp() );
		
		// sets top title
		TextView top = new TextView();
		// The title and the elapsed-time text go into the header as two separate lists, title
		// first.
		top.setRuns( new ViewItem[] {new TextItem( label, MainLayout.labelStyle )});
		
		// sets middle title
		TextView middle = new TextView();
		middle.setRuns( new ViewItem[] {new TextItem( s, MainLayout.hintStyle )});

		// creates array of menu items
		SingleSelectList arrayOfMenus[] = {  new SingleSelectList( top ),
											 new SingleSelectList( middle ) };
		
		// creates logo picture item 
		Image navHeaderImage = StyleManager.getServiceSmallIcon( currentService );

		// sets the fixed page header
		primaryMenu = new NavHeaderItem( image, null, arrayOfMenus, navHeaderImage,0,true );
				
		// sets it so that when pressed the title bar wont be compressed
		primaryMenu.setCompact( false );

	} // end public method buildView()
	
	

	/**
	 * The header of the entry above its menu.
	 */
	protected final void buildContent() {
		buildView();
		getPageView().setChildren( new Widget[] { primaryMenu, buildMenu() } );
	}

	/**
	 * The page title is the name of the entry's channel, "" without one.
	 */
	private String getTitle() {
		ImageGroup channel = ((RssEvent) current).getCallback();
		return channel != null && channel.getName() != null ? channel.getName() : "";
	}

	/**
	 * Builds a new PageList on each call. It holds only the section label carrying the page title.
	 */
	public final PageList buildMenu() {
		
		//get title of page for header
		String s = getTitle();
		
		// creates section title as a label
		SingleSelectList sectionLabel = new SingleSelectList( MainLayout.sectionLabel );      
		TextItem sectionLabelContent = new TextItem( s );           
		sectionLabel.setItems( new ViewItem[]{ sectionLabelContent } ); 
		
		// creates a layout for the menu
		PageList layout = new PageList( new SoftKeyButton( 1 ));
		
		// Built hidden and scrollable. setFramed follows the static bVisibleMenu, which every
		// instance shares.
		layout.setVisible( false );
		layout.setVisible( true );
		
		// sets spacing between menu items
		layout.setScrollStep( StyleManager.textLineSpacing  );
		
		// sets it so that the item has a frame around it
		layout.setFramed( bVisibleMenu );
		
		// sets items of the layout
		layout.setChildren( new Widget[] {sectionLabel} );
		
		return layout;
	} // end public final method buildMenu()
	
	
	/**
	 * return current user setting for displaying
	 * respective menu based on the current page
	 * @return bVisibleMenu
	 *
	 */
	public final boolean isVisible()
	{		
		// Returns the static menu preference, not whether the widget is shown.
		return bVisibleMenu;
	}

	/**
	 * The article page of the news, as AccountGrid.
	 */
	public final int getScreenType()
	{
		return 407;
	}
	
	
} // end class RssEventPagedScreen
