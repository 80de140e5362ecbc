/*
 * Abstract page that lays out an optional top carousel, primary header and bottom option list, and
 * routes pointer and key input among them before passing the rest on to ScreenBase. A press
 * records which menu it hit in focusedItem, and a release acts only if it lands in that same menu.
 * Key focus moves between the top menu and the page's list through setTopMenuFocus. After a layout
 * or swipe change, updateLoadingScreen shows or clears a loading layer based on the current
 * service's session. Subclasses turn this on by returning steps from getLoadingSteps.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import impl.DeviceConfig;
import impl.LocalizedStrings;

public abstract class BaseScreen2
	extends ScreenBase
{

	/**
	 * The base loading text followed by zero, one, two and three dots, built once when the class
	 * loads.
	 */
	protected final static String[] loadingTexts = { 
		LocalizedStrings.getString( 520 ), 
		( LocalizedStrings.getString( 520 ) + " ." ), 
		( LocalizedStrings.getString( 520 ) + " .." ), 
		( LocalizedStrings.getString( 520 ) + " ..." ) 
	};
	
	protected Carousel topMenu;
	protected OptionList bottomMenu;
	protected NavHeaderItem primaryMenu;
	/**
	 * Service whose session decides the loading layer; when it is null, updateLoadingScreen does
	 * nothing.
	 */
	protected SourceType currentService;
	private BaseScreen2 parentScreen;
	/**
	 * The menu that got the last press, or null.
	 */
	protected Widget focusedItem;

	public void initLayout(ScreenBase previous, boolean focused)
	{
		// The steps before super.initLayout run only when the page gains focus. The loading check
		// comes after the base layout and runs on every call.
		if ( focused && primaryMenu != null )
			primaryMenu.onAttach();
		// The top menu shows the page's service. While it has the key focus, a page with it shows
		// no focus of its own, and a page without it takes the focus.
		if ( focused && topMenu != null && topMenu.hasItem( ServiceIcons.indexOfNetwork( getCurrentService() ) ) )
			topMenu.selectItem( ServiceIcons.indexOfNetwork( getCurrentService() ) );
		// When the carousel manager's shared carousel is enabled, it keeps the key focus only if
		// this page has a top menu of its own. Otherwise it is switched off and the page refreshes
		// its active item.
		if ( focused && getCarousselManager().connect() != null && getCarousselManager().connect().isEnabled() )
			setTopMenuFocus( getCarousselManager().connect(), topMenu != null );

		super.initLayout( previous, focused );
		
		updateLoadingScreen();
	}

	public void updateSwipeActive( boolean active )
	{
		updateLoadingScreen();
	}

	/**
	 * True for any screen other than ISKOOT in three cases: its session is connecting, it is an
	 * RSS binding with a selection but a null or empty feed list, or it is an item-list page
	 * holding no items. For example, an online RSS binding whose selected feed has zero items
	 * still gets the loading layer.
	 */
	protected boolean needsLoadingScreen( SessionHandler binding )
	{
		if(
				( binding.getScreenId() != SourceType.ISKOOT ) &&
				( binding.getSession().getState() == ConnectionState.CONNECTING ||
				( binding.getScreenId() == SourceType.RSS && ( (RssService)binding ).hasSelection() && ( ( (RssService)binding ).getFeedItems() == null || ( (RssService)binding ).getFeedItems().size() == 0 ) ) ||
				( ( this instanceof AbstractItemList ) && ( ( (AbstractItemList)this).getItemCount() == 0 ) ) )
		)
			return true;
		else
			return false;
	}

	/**
	 * Does nothing unless a subclass returns loading steps and the UI manager reports this page as
	 * its previous screen. Checking isLoadingStateActive before each change means repeated calls
	 * neither stack a second layer nor clear one that is absent.
	 */
	protected final void updateLoadingScreen()
	{
		if ( getLoadingSteps() != null && getUiManager().getPreviousScreen() == this )
		{
			SourceType serviceId;
			SessionHandler binding;
			
			if ( ( serviceId = getCurrentService() ) != null && ( binding = SessionManager.connect().findBinding( serviceId ) ) != null )
			{
				boolean loadingLayerView = needsLoadingScreen( binding );
				
				logDebug( "Service = " + binding.notifyDevice() + " Status= " + binding.getSession().getState() + " Loading Layer: " + loadingLayerView );
				
				if ( loadingLayerView == true && isLoadingStateActive() == false )
				{
					String[] loadingSteps = getLoadingSteps();
               ChoiceItem buttons = null;
               SourceType type;
					SessionHandler handler;
					
					// The layer's button depends on the binding. RSS gets a refresh action; other
					// services get a switch action only when the page has a bottom menu; otherwise
					// the layer has no button.
					if ( ( type = getCurrentService() ) != null && ( handler = SessionManager.connect().findBinding( type ) ) != null )
					{
						if ( handler.getScreenId() == SourceType.RSS )
						{
							buttons = new ChoiceItem( null, new ActionCommand2( LocalizedStrings.getString( 248 ), new RefreshCommand() ) );
						}
						else if ( getBottomMenu() != null )
						{
							buttons = new ChoiceItem( null, new ActionCommand2( LocalizedStrings.getString( 262 ), new ServiceSwitchCommand( false, type) ) );
						}

					}
					
               getUiManager().setCurrentScreen( new PageNavBar( loadingSteps, buttons ) );
               
				}
				else if ( loadingLayerView == false && isLoadingStateActive() == true )
				{
            getUiManager().clearLayerFive();
				}
				
			}
			
		}
		
	}

	private boolean isLoadingStateActive()
	{
		return getUiManager().hasLayerFive();
	}

   public final BaseScreen2 getParentScreen()
   {
      return parentScreen;
   }

   public final void setParentScreen( BaseScreen2 a )
   {
      parentScreen = a;
   }

	public String[] getLoadingSteps()
	{
		return null;
	}
	
	public void paintContent(Graphics g)
	{
		super.paintContent(g);
	}

	public void onLeave(ScreenBase toScreen, boolean forNavigation)
	{
	}

	/**
	 * Only the top menu is told of the press; for the other menus the press is just recorded.
	 * ScreenBase sees every press.
	 */
	public boolean onPress(int pointerX, int pointerY)
	{
		
		if (topMenu != null && topMenu.contains(pointerX, pointerY))
		{
			focusedItem = topMenu;
			topMenu.onPress(pointerX, pointerY);
		}
		else if (primaryMenu != null && primaryMenu.contains(pointerX, pointerY))
		{
			focusedItem = primaryMenu;
		}
		else if (bottomMenu != null && bottomMenu.contains(pointerX, pointerY))
		{
			focusedItem = bottomMenu;
		}

		return super.onPress(pointerX, pointerY);
	}

	private void resetFocus()
	{
		focusedItem = null;
	}

	public final boolean onDrag( int pointerX, int pointerY )
	{
      return super.onDrag( pointerX, pointerY );
	}
	
	/**
	 * Releases inside a menu are consumed here and never reach ScreenBase. A release in a
	 * different menu from the one pressed only clears focusedItem.
	 */
	public boolean onRelease(int pointerX, int pointerY)
	{
		
		if (topMenu != null && topMenu.contains(pointerX, pointerY))
		{
			if (focusedItem == topMenu)
			{
				// The top and bottom menus take the release as a drag to the release point.
				topMenu.onDrag(pointerX, pointerY);
			}
			else
			{
				resetFocus();
			}
			return true;
		}
		else if (primaryMenu != null && primaryMenu.contains(pointerX, pointerY))
		{
			if (focusedItem == primaryMenu)
			{
				// On the primary header, a release on its left or right hit area is replayed as
				// key command 2 or 3; a release elsewhere on it does nothing.
				if (primaryMenu.hitTestLeft(pointerX, pointerY))
				{
					onKeyCommand(2);
				}
				else if (primaryMenu.hitTestRight(pointerX, pointerY))
				{
					onKeyCommand(3);
				}
			}
			else
			{
				resetFocus();
			}
			return true;
		}
		else if (bottomMenu != null && bottomMenu.contains(pointerX, pointerY))
		{
			if (focusedItem == bottomMenu)
			{
				bottomMenu.onDrag(pointerX, pointerY);
			}
			else
			{
				resetFocus();
			}
			return true;
		}
		
		return super.onRelease(pointerX, pointerY);
	}

	public boolean onKeyCommand(int commandId)
	{
		// While the top menu has the focus it takes left and right, and down or fire give the
		// focus back to the page; an up at the top of the page gives it to the top menu.
		if ( topMenu != null && topMenu.isEnabled() )
		{
			// Being enabled doubles as having the focus. Commands 4 and 6 are always consumed;
			// other commands count as handled only if the top menu accepts them.
			if ( commandId == 4 || commandId == 6 )
				setTopMenuFocus( topMenu, false );
			return commandId == 4 || commandId == 6 || topMenu.isEnabled( commandId );
		}
		AbstractSelectableItem item = getActiveItem();
		// "At the top" means the list has no previous page and its focused index is at or before
		// its first focusable row.
		if ( commandId == 5 && topMenu != null && item instanceof ScrollBar
				&& !( (ScrollBar)item ).hasPrevious() && ( (ScrollBar)item ).focusedIndex <= ( (ScrollBar)item ).findFocusable( 0 ) )
		{
			setTopMenuFocus( topMenu, true );
			return true;
		}
		
		// Left and right that the page does not take switch its tabs.
		return super.onKeyCommand(commandId) || ( bottomMenu != null && bottomMenu.isEnabled( commandId ) );
		
	}

	/**
	 * Gives the key focus to the top menu, which then shows its focus and takes the page's, or
	 * back to the page, whose list focuses its first item on screen.
	 */
	private void setTopMenuFocus( Carousel menu, boolean focus )
	{
		menu.setEnabled( focus );
		menu.setHighlighted( focus );
		if ( focus && getActiveItem() != null )
			getActiveItem().setPosition( -1 );
		else
			refreshActive();
	}
	
	/**
	 * Only item-list pages with a cursor are reset: position -1 and layout state 0 clear the
	 * cursor's place. On keyed devices, the command 4 sent afterwards hands the focus back to the
	 * list when the top menu is enabled.
	 */
	public void resetPosition()
	{
		if ( ( this instanceof AbstractItemList ) && ( (AbstractItemList)this).getCursor() != null )
		{
			PagedList cursor;
			if ( ( cursor = ((AbstractItemList)this).getCursor() ) != null )
			{
				cursor.setPosition( -1 );
				cursor.setLayoutState( 0 );
				if ( !DeviceConfig.isPointerOnly() )
					onKeyCommand( 4 );
			}
		}
	}
	
	public final boolean hasTopMenu()
	{
		if ( topMenu != null )
			return true;
		else
			return false;
	}
	
	/**
	 * reloadCurrent runs before refreshActive, so anything the hook changes is in place when the
	 * active item is refreshed.
	 */
	public void refreshAll()
	{
		reloadCurrent();
		refreshActive();
	}

	/**
	 * Hook for subclasses that bring their commands in line with the current item; does nothing
	 * by default.
	 */
	public void reloadCurrent()
	{
	}
	
	public OptionList getBottomMenu()
	{
		return bottomMenu;
	}
	
	public boolean isFullscreen()
   {
      return false;
   }
	
	public SourceType getCurrentService()
	{
		return currentService;
	}

	/**
	 * Each concrete page reports its own screen type number.
	 */
	public abstract int getScreenType();

}
