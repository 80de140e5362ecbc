package unnamed;

import java.util.Vector;

import impl.LocalizedStrings;
import impl.StyleManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base class for screens that page through a list of items.
 *
 */
public abstract class PagedScreen extends BaseScreen2 implements
		CommandListener2 {

	/**
	 * Reference to currently viewed/loaded item
	 */
	protected EntryKey current;

	/**
	 * Reference to the list which shall be used for screen painting
	 */
	protected Vector items;

	/**
	 * Number of current item
	 */
	private int index;

	// flag returned as the full screen state
	protected boolean ready;

	/**
	 * Background image showed before actual data and wait indicator appear
	 */
	private static Image cachedBackground = null;

	/**
	 * Page list of the screen
	 */
	protected PageList pageList;

	/**
	 * Null here. showPage hands whatever value this holds to the action bar on every page change,
	 * so a value assigned later takes effect on the next page.
	 */
	protected ActionCommand2 leftCommand = null;

	protected ActionCommand2 backCommand;

	/**
	 * Class constructor, creates local private members.
	 */
	protected PagedScreen() {
		// onCommand compares the "BACK" tag by reference. This works because Java interns string
		// literals. An equal string built at runtime would not match.
		backCommand = new ActionCommand2( LocalizedStrings.getString( 385 ), "BACK" );

		// add navigation commands
		getContainer().setActions( leftCommand, backCommand );

	} // end protected constructor

	/**
	 * Updates label with information about current message number.
	 */
	protected void updatePageCounter() {
		
		//gets current message index
		int index = this.index;
		
		//gets total number of messages
		int total = this.items.size();

		// define message position
		int position = 0;

		// first message
		if (index + 1 == 1 && total > 1) {
			// if there is more than 1 message but this is the first
			// message
			position = 2;
		}
		// last message
		else if (index + 1 == total && total > 1) {
			// if there is more than 1 message but this is last message
			position = 1;
		}
		// other messages
		else if (index + 1 > 1 && index + 1 < total && total > 1) {
			
			// if there is more than messages and its not the first or last
			// message
			position = 3;
		}

		// constructs buttons and text of header
		primaryMenu = new NavHeaderItem( null, ((index + 1) + "/" + total ), null,
				position, !StyleManager.isSmallScreen());
		
		// if screen is big enough then load header icons and set
		// header in non-compact mode
		if( !StyleManager.isSmallScreen() ) {
		
			// sets primary menu
			primaryMenu.setCompact( false );
			
			// sets service specific icon of primary menu
			primaryMenu.setCenterImage( StyleManager.getServiceIcon( currentService, false ) );
					
			// loads image specific to the current source service
			primaryMenu.setRightImage( StyleManager.getServiceIcon( currentService, false ) );
			
		} // if
		
		// sets it so that the header can be compressed on small screens
		primaryMenu.setCompact( StyleManager.isSmallScreen() );

		// clears the header source
		primaryMenu.clearMode( null );
		
		
	}
	

	/**
	 * Creates background image for status screen
	 * 
	 * @return image with background
	 */
	protected static Image createBackground() {
		// Built once and shared by all paged screens. The size is read from StyleManager on the
		// first call only, so later size changes do not resize it.
		if (cachedBackground == null) {
			
			// allocates space for image
			int width = StyleManager.defaultDetailsViewIconWidth;
			int height = StyleManager.defaultDetailsViewIconHeight;
			cachedBackground = Image.createImage(width, height);
			
			// An image object created with the createImage(int width, int
			// height)
			// method is always completely cleared to be transparent when it is
			// first created. - so need to paint image
			Graphics g = cachedBackground.getGraphics();
			// Paints three nested fills. Example at 40x30: a 40x30 fill, a 38x28 fill at (1,1),
			// then a 32x22 fill at (4,4). This leaves a one-pixel outer edge and a three-pixel
			// band inside it.
			g.setColor(0xA6A6A6);
			g.fillRect(0, 0, width, height);
			g.setColor(0xffffff);
			g.fillRect(1, 1, width - 2, height - 2);
			g.setColor(0xe2e2e2);
			g.fillRect(4, 4, width - 8, height - 8);
			
		} // end if
		
		return cachedBackground;
	}

	/**
	 * Method that is used to set the page and showed it. Menu are built
	 * according to the screen
	 * 
	 * @param _items
	 *            reference to items list
	 * @param _index
	 *            position of current item
	 * @param _service
	 *            service from which items are loaded
	 */
	public final void showPage(Vector _items, int _index,
			SourceType _service) {
		// A null list returns before any field changes, so items, index and current keep their
		// previous values.
		if (_items == null) {
			return;
		} // end if

		// init lists, update current message index
		this.currentService = _service;
		this.items = _items;
		// The index is stored even when it is out of range. current is replaced only for an index
		// inside the list; otherwise it keeps the previous item.
		this.index = _index;

		// do we have a message to show
		if ((this.items != null) && (this.index > -1)
				&& (this.index < this.items.size())) {

			// gets current message
			current = (EntryKey) this.items.elementAt(this.index);
		} // end if

		// marks item read, since it was selected
		if (current != null) current.markRead();
		
		// updates label with information about current message number
		updatePageCounter();

		// loads content
		buildContent();

		// reset option menu
		getContainer().setActions(leftCommand, backCommand);

		// populate message view list items, some content may be
		// used in consequent layouts
		updateLoadingScreen();

		// arranges content for correct displaying
		resetSize();
		
	} // end public final method showPage(Vector _items, int _index, SourceType _service)

	/**
	 * gets current selected message
	 * @return current selected message
	 */
	public final EntryKey getCurrent() {

		// returns current message
		return current;
	}

	/**
	 * gets index of current message
	 * 
	 * @return index of current message
	 */
	protected final int getIndex() {
		
		// returns index of current message
		return index;
	}

	/**
	 * get number of messages currently loaded
	 * @return number of messages currently loaded
	 */
	protected final int getCount() {

		// if there are no messages
		if (this.items == null) {
			// A screen that has never been shown reports zero items.
			return 0;
		}

		// returns number of messages
		return this.items.size();
	}

	/**
	 * Handles a key command.
	 * 
	 * @param keyCode
	 *            key command code
	 * @return true if key was "consumed"
	 */
	public boolean onKeyCommand(int keyCode) {
		
		// key is pressed
		switch (keyCode) {
		
			// previous key
			case 2: {
				
				// At the first item movePrevious returns false. The key is then reported as not
				// consumed, without reaching super.onKeyCommand.
				return movePrevious();
			} // end case 2
				
			// next key
			case 3: {
				
				return moveNext();
			} // end case 3
			
			// Key 9 is always consumed. The refresh runs later from the action queue, not inside
			// this call.
			case 9:
				ActionQueue.getInstance().enqueue( new RefreshCommand());
				return true;
				
			default:
				return super.onKeyCommand(keyCode);
				
		} // end switch
	}

	/**
	 * Presents the next message
	 * 
	 * @return true if next message available and false otherwise
	 */
	protected final boolean moveNext() {
		
		// checks if next message available
		// next message exists
		if (this.items != null && (this.index + 1) < this.items.size())

			// show next message
			showPage(this.items, this.index + 1, currentService);
		else {
			// At the last item this returns false and leaves the page unchanged. There is no
			// wrap-around to the first item.
			return false;
		} // end else

		// next message presented
		return true;
	}

	/**
	 * Presents the previous message
	 * 
	 * @return true if previous message available and false otherwise
	 */
	protected final boolean movePrevious() {
		
		// checks if previous message available
		// previous message exists
		if (this.items != null && (this.index - 1) >= 0)
			// show previous message
			showPage(this.items, this.index - 1, currentService);
		else {
			// Index 0 has no previous item, and there is no wrap-around to the last one.
			return false;
		} // end else

		// previous message presented
		return true;
	}

	/**
	 * Shows the current page again
	 * 
	 * @param inverse
	 *            - unused
	 */
	public final void updateSwipeActive(boolean inverse) {

		// Re-runs the whole showPage sequence, so the item is marked read again and the content is
		// rebuilt. A null list makes this call do nothing.
		showPage(this.items, this.index, currentService);
	}

	
	/** 
	 * Informs the destination screen which item has last been viewed
	 */
	public void onLeave( ScreenBase destination, boolean removed ) {
			
		// leaves screen
		super.onLeave( destination, removed );
		
		// if destination is an item list then inform it which item has last been viewed
		if ( destination instanceof AbstractItemList ) {
			
			// selects the current item that had been viewed (in read mode)
			((AbstractItemList) destination).selectItem( current );

		} // if
		else if ( destination instanceof BaseListScreen ) {
			
			// selects the current item that had been viewed (in read mode)
			((BaseListScreen) destination).selectItem( current );
			
		} // if
	} // end public method onLeave()

	/**
	 * Implementation of lifecycle interface
	 * 
	 * @param previous
	 *            previous screen that was replaced with this screen in
	 *            navigator
	 * @param forward
	 *            direction of navigation true forward and false backward
	 */
	public final void initLayout(ScreenBase previous, boolean forward) {

		// populate message view list items, some content may be
		// used in consequent layouts
		updateLoadingScreen();

		// if previous screen is not msg view
		if (forward
				&& !(getUiManager().getPreviousScreen() instanceof PagedScreen)) {

			getUiManager();
			getUiManager();

		} // end if
		
	} // end public final method initLayout( ScreenBase previous, boolean forward )
	

	/**
	 * Provides implementation specific message data structure.
	 */
	protected abstract void buildContent();

	/**
	 * Implementation of CommandListener.
	 * 
	 * @param action
	 *            indicates selected action
	 */
	// layout has been notified for command
	public void onCommand(Object action) {

		// select command
		if (action == "BACK") {
			
			// BACK is routed to key 9, which enqueues a RefreshCommand and reports the key as
			// consumed.
			onKeyCommand( 9 );

		} // end if
	}

	/**
	 * @return the isFullscreen
	 */
	public boolean isFullscreen() {
		// Full-screen state is the ready flag. PageNavBar reads it to lift its bar above the pager
		// bar.
		return ready;
	}

} // end public abstract class PagedScreen extends BaseScreen2 implements
	// CommandListener2
