/*
 * Provides a single shared menu screen with a top carousel menu, a one-item bottom option list and
 * a cursor area that fills the rest of the screen. The bottom list's text comes from getLabels, so
 * it shows the data source's count, or a localized fallback text when there is no data source.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

public class MenuScreen
		extends ItemSelectScreen
		implements MenuSource
{

	private static MenuScreen instance;
	private static Class ownerClass;

	public static ItemSelectScreen getInstance()
	{
		// Resolves the class object by name once, turning a missing class into
		// NoClassDefFoundError.
		if (ownerClass == null)
		{
			Class c0;
			try
			{
				c0 = Class.forName("unnamed.MenuScreen");
			} catch (ClassNotFoundException ex)
			{
				throw new NoClassDefFoundError(ex.getMessage());
			}
			ownerClass = c0;
		}
		// The instance is created lazily on the first call and returned on every later call.
		if (instance == null)
		{
			if (ownerClass == null)
			{
				Class c1;
				try
				{
					c1 = Class.forName("unnamed.MenuScreen");
				} catch (ClassNotFoundException ex)
				{
					throw new NoClassDefFoundError(ex.getMessage());
				}
				ownerClass = c1;
			}
			instance = new MenuScreen();
			if (ownerClass == null)
			{
				Class c2;
				try
				{
					c2 = Class.forName("unnamed.MenuScreen");
				} catch (ClassNotFoundException ex)
				{
					throw new NoClassDefFoundError(ex.getMessage());
				}
				ownerClass = c2;
			}
		}
		return instance;
	}

	protected final void buildLayout()
	{
		this.topMenu = getCarousselManager().connect();
		this.topMenu.setVisible(true);
		// The bottom list sits directly under the top menu, and the cursor gets the full screen
		// width and whatever height is left below both menus.
		this.bottomMenu = new OptionList(1, 1, this);
		this.bottomMenu.setPage(0);
		this.bottomMenu.setPosition(0, this.topMenu.getHeight());
		this.cursor.layout(0, this.topMenu.getHeight() + this.bottomMenu.getHeight(), StyleManager.getScreenWidth(), this.getHeight2() - (this.topMenu.getHeight() + this.bottomMenu.getHeight()));
		this.notifyDevice();
		this.activate();
		// The child order sets the page's widgets as top menu, bottom list, then cursor.
		this.getPageView().setChildren(new Widget[]
		{
			this.topMenu, this.bottomMenu, this.cursor
		});
	}

	public final void updateSwipeActive(final boolean val)
	{
		if (this.bottomMenu != null)
		{
			// Refreshes the bottom list text from the current label before the parent handles the
			// swipe state.
			this.bottomMenu.setItemText(0, (String) this.getLabels()[0]);
		}
		super.updateSwipeActive(val);
	}

	public final ProfileRef getFontStyle()
	{
		return MainLayout.listItemAlt;
	}

	public final Object[] getLabels()
	{
		if (this.dataSource == null)
		{
			return new String[]
			{
				LocalizedStrings.getString(114)
			};
		}
		// For example, a count of 5 gives "5" followed by a space and the localized text when
		// showChannelsInRegisterRss is set, and just "5" when it is not.
		return new String[]
		{
			new StringBuffer(String.valueOf(this.dataSource.getCount())).append(StyleManager.showChannelsInRegisterRss ? new StringBuffer(" ").append(LocalizedStrings.getString(114)).toString() : "").toString()
		};
	}

	public final BaseScreen2[] getMenuItems()
	{
		// The single item leads back to the shared instance of this screen.
		return new BaseScreen2[]
		{
			getInstance()
		};
	}
}
