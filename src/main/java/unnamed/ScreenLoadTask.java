/*
 * Chooses the next screen for a navigation step from pageId, using the source type, the payload
 * and the optional page index. It then runs the base NavigationTask. Several modes pick a
 * different screen class when the theme is "DeFrog". Others ask ServiceCache for the screen that
 * handles the source. A pageId with no case leaves nextScreen as the base task had it.
 */
package unnamed;

import impl.StyleManager;

import java.util.Vector;

/*
 * Creates a handler for a particular event type,
 * if appropriate.
 */
public final class ScreenLoadTask extends NavigationTask
{
	/**
	 * -1 means no index was supplied, as with the four-argument constructor.
	 */
	private int pageIndex = -1;
	
	/********** CONSTRUCTOR ***********/
	/*
	 * we need additional info for some handler types
	 */
	protected ScreenLoadTask(int _mode, Object _p, int _index, SourceType _source, int _referrer)
	{
		// The four-argument constructor sets screenType first; the index is stored afterwards.
		this(_mode, _p, _source, _referrer);		
		pageIndex = _index;
	}
	
	protected ScreenLoadTask(int _mode, Object _p, SourceType _source, int _referrer)
	{
		super(_mode, _p, _referrer);		
		screenType = _source;
	}
	
	public final void run()
	{
		//which mode?
		switch (pageId)
		{
			// Both ids open the same sign-in flow, choosing BannerScreen or SignInScreen2 by the
			// theme name, ignoring case.
			case 2:
			case 27:
				String themeName = StyleManager.themeName;
				SourceType source = screenType;
				nextScreen = "DeFrog".equalsIgnoreCase(themeName) ? 
						new BannerScreen(source) : new SignInScreen2(source);
				break;
				
			case 8:
				nextScreen = ServiceCache.getInstance().getPrimaryHandler(screenType);
				break;

			// Both ids map to the same sync handler from ServiceCache.
			case 102:
			case 208:
				nextScreen = ServiceCache.getInstance().getSyncHandler(screenType);
				break;
				
			case 202:
				nextScreen = ServiceCache.getInstance().getSecondaryService(screenType);
				break;

			case 206:
				nextScreen = "DeFrog".equalsIgnoreCase(StyleManager.themeName) ?
					new TweetComposeScreen(payload, pageIndex, screenType) : new ComposeScreen(payload, pageIndex, screenType);
				break;
				
			case 209:
				nextScreen = new SaveFormScreen(screenType);
				break;

			case 221:
				nextScreen = ServiceCache.getInstance().getBannerHandler(screenType);
				break;

			// populate receives the payload as a Vector along with pageIndex and the source type.
			case 201:
				nextScreen = "DeFrog".equalsIgnoreCase(StyleManager.themeName) ? 
					SingletonScreen.connect() : ServiceDetailForm.connect();				
				((ServiceDetailForm)nextScreen).populate((Vector)payload, pageIndex, screenType);
				break;

			case 214:
				// Acts only when the payload is a two-element Vector holding a FeedItem and then
				// an Item; any other payload leaves nextScreen unchanged.
				if ( (payload != null) && (((Vector)payload).size() == 2))
				{
					FeedItem item = (FeedItem) ((Vector)payload).elementAt(0);
					Item event = (Item) ((Vector)payload).elementAt(1);

					// Tests the deFrogThemeEnabled flag, not the theme name that the other cases
					// compare.
					if (StyleManager.deFrogThemeEnabled)
					{
						nextScreen = ServiceCache.getInstance().getAltStreamHandler(screenType);
						// When ServiceCache has no handler for the source, nextScreen is null and
						// no item is loaded.
						if (nextScreen != null)
						{
							((ItemNavigationScreen)nextScreen).showItem(item, event);
						}
					}
					else
					{
						nextScreen = ServiceCache.getInstance().getStreamHandler(screenType);
						if (nextScreen != null)
						{
							((PagedItemScreen)nextScreen).loadItem(item, event);
						}
					}
				}
				break;

			case 215:
				nextScreen = new CommentScreen((FeedItem)payload, screenType);
				break;
				
			case 220:
				nextScreen = new LikeListScreen((FeedItem)payload, screenType);
				break;

				
			case 216:
				nextScreen = new FeedListScreen(screenType);
				break;

			case 222:
				nextScreen = new ItemPageScreen();
				((ItemPageScreen)nextScreen).populate((Vector)payload, pageIndex, screenType);
				break;
			
			case 303:
				nextScreen = ServiceCache.getInstance().getServiceHandler(screenType);
				break;
				
			case 219:
				nextScreen = new PostScreen(screenType, pageIndex, payload);
				break;
				
			case 207:
				nextScreen = ChatScreen.getInstance();
				break;
			
			case 217:
				nextScreen = new ComposeScreen(payload, pageIndex, screenType);
				break;
				
			case 212:
				nextScreen = "DeFrog".equalsIgnoreCase(StyleManager.themeName) ?
					new ServiceOptionsScreen(screenType) : new ItemListScreen();				
				((ItemListScreen)nextScreen).showPage((Vector)payload, pageIndex, screenType);
				break;
		}

		//and now let the base task run
		super.run();
	}	
}
