/*
 * Shows a row of tab labels, taken from ServiceTabFactory for a SourceType or from a MenuSource,
 * and tracks which tab is focused. onPress marks a pressed tab and onRelease clears it. onDrag and
 * swipes (isEnabled 2 and 3, passed to handleSwipe) move the focus and open the matching tab
 * screen. When there are more tabs than firstIndex, focus moves through a window of firstIndex
 * slots: selectedIndex is the slot, pageOffset the window start, and the focused row is their sum.
 */
package unnamed;

public final class OptionList extends CompositeItem implements Indexable,
	SwipeTarget, InputHandler
{
	private boolean circular;
	private int pageSize;
	private int selectedIndex;
	private int focusedRow;
	private int pressedRow = -1;
	private int scrollOffset;
	private int pageOffset;
	private int firstIndex;
	private int itemCount;
	private int firstVisible = 0;
	private TextView[] items;
	private SourceType source;
	private MenuSource sourceList;
	public static int TYPE_IMAGE = 0;
	public static int TYPE_LABEL = 0;
	public static int TYPE_LINK = 1;
	public static int TYPE_TEXT = 0;
	public static int TYPE_ICON = 1;
	public static int STYLE_PLAIN = 0;
	public static int STYLE_BOLD = 1;
	public static int STYLE_ITALIC = 2;
	public static int ORIENT_LEFT = 0;
	public static int ORIENT_RIGHT = 1;
	public static int ORIENT_TOP = 2;
	public static int ORIENT_BOTTOM = 3;

	public OptionList(int page, int count, MenuSource thumb)
	{
		super(TabBarStyles.forTheme(impl.StyleManager.themeName));
		sourceList = thumb;
		setFocusable(false);
		// A MenuSource list always has exactly one tab.
		firstIndex = 1;
		itemCount = 1;
		buildItems();
	}

	public OptionList(int index, int color, SourceType page)
	{
		super(TabBarStyles.forTheme(impl.StyleManager.themeName));
		source = page;
		setFocusable(false);
		firstIndex = index;
		itemCount = color;
		buildItems();
	}

	private void buildItems()
	{
		int i;

		if (items == null)
		{
			items = new TextView[itemCount];
		}

		for (i = 0; i < itemCount; ++i)
		{
			items[i] = new TextView("DeFrog".equalsIgnoreCase(impl.StyleManager.themeName) ? MainLayout.toolbarButton : UiTheme.tabPanel);

			String[] labels;

			// Labels are fetched again for each tab; a tab without a label gets an empty string.
			if (sourceList == null)
			{
				ServiceTabFactory.getInstance();
				labels = (String[]) ServiceTabFactory.getTabNames(source);
			}
			else
			{
				labels = (String[]) sourceList.getLabels();
			}

			items[i].setRuns(new ViewItem[]
			{
				new TextItem(labels != null && labels.length > i ? labels[i] : "")
			});
			addChild(items[i]);
		}
	}

	public final boolean isHidden(int event)
	{
		return false;
	}

	/**
	 * Circular mode applies when there are more tabs than firstIndex, and the window is then
	 * firstIndex slots wide. Example: 5 tabs, firstIndex 3, setPage(4). Focus goes to row 4; the
	 * window start 4 exceeds 5 - 3 = 2, so selectedIndex becomes 2 and pageOffset 2, keeping the
	 * window inside the list.
	 */
	public final void setPage(int index)
	{
		selectedIndex = index;
		circular = itemCount > firstIndex;
		pageSize = (circular ? firstIndex : itemCount);
		markRow(index);

		scrollOffset = 0;
		pageOffset = 0;

		if (circular && index > 0)
		{
			selectedIndex = 0;
			scrollOffset = index - selectedIndex;
			pageOffset = scrollOffset;

			if (scrollOffset > itemCount - firstIndex)
			{
				selectedIndex = 0 + scrollOffset - (itemCount - firstIndex);
				scrollOffset = index - selectedIndex;
				pageOffset = scrollOffset;
			}
		}
	}

	/**
	 * Moves the focus state (bit 8) from the previously focused row to row; -1 leaves no row
	 * focused.
	 */
	private void markRow(int row)
	{
		if (focusedRow >= 0)
		{
			if (items[focusedRow] != null)
			{
				items[focusedRow].setStateBits(0, 8);
			}
		}

		focusedRow = row;

		if (focusedRow >= 0)
		{
			if (items[focusedRow] != null)
			{
				items[focusedRow].setStateBits(8, 8);
			}
		}
	}

	// Always updates the first item, whatever index is passed.
	public final void setItemText(int i, String text)
	{
		if (0 < items.length && items[0] != null)
		{
			items[0].setRuns(new ViewItem[]
			{
				new TextItem(text)
			});
			refresh();
			getUiManager().requestRepaint(true);
			refreshLayout();
		}
	}

	public final boolean onPress(int x, int y)
	{
		int row;

		row = findItemAt(x, y);

		selectRow(row);

		return true;
	}

	private void selectRow(int row)
	{
		if (pressedRow >= 0)
		{
			if (items[pressedRow] != null)
			{
				items[pressedRow].setStateBits(0, 1);
			}
		}

		pressedRow = row;

		if (pressedRow >= 0)
		{
			if (items[pressedRow] != null)
			{
				items[pressedRow].setStateBits(1, 1);
			}
		}
	}

	public final boolean onKey(int code)
	{
		return false;
	}

	public final boolean onDrag(int x, int y)
	{
		int index;

		// A drag clears the pressed mark and then selects the tab under x as the page and opens
		// its screen. A miss gives -1, which clears the focus and opens nothing.
		selectRow(-1);

		BaseScreen2[] items;

		if (sourceList == null)
		{
			ServiceTabFactory.getInstance();
			items = ServiceTabFactory.getTabs(source);
		}
		else
		{
			items = sourceList.getMenuItems();
		}

		for (int i = 0; i < items.length; ++i)
		{
			items[i].getActiveItem().setActive(false);
		}

		setPage(index = findItemAt(x, y));

		if (sourceList == null)
		{
			ServiceTabFactory.getInstance();
			items = ServiceTabFactory.getTabs(source);
		}
		else
		{
			items = sourceList.getMenuItems();
		}

		if (index >= 0 && index < items.length)
		{
			getUiManager().navigate(items[index], 2);
		}

		return true;
	}

	public final boolean onRelease()
	{
		selectRow(-1);

		return true;
	}

	/**
	 * Hit-tests at the list's vertical centre instead of the given y, so only x decides the row.
	 * Returns the first tab whose bounds, shifted by its view point, contain that point, or -1.
	 */
	private int findItemAt(int x, int y)
	{
		int row;
		int yOffset;

		row = -1;
		yOffset = getTop();
		yOffset += getHeight() / 2;

		for (int i = 0; i < itemCount; ++i)
		{
			Rect bounds;
			Point loc;
			if (items[i] != null)
			{
				bounds = new Rect();
				items[i].copyBoundsTo(bounds);
				loc = items[i].getView();
				bounds.offset(loc.x, loc.y);
				if (bounds.contains(x, yOffset))
				{
					row = i;

					break;
				}
			}
		}

		return row;
	}

	public final boolean isEnabled(int the)
	{
		switch (the)
		{
			case 2:
				return handleSwipe(2);

			case 3:
				return handleSwipe(3);

			default:
			{
				return false;
			}
		}
	}

	/**
	 * Direction 2 moves focus back and 3 forward, but only while a tab exists on that side; the
	 * focus is re-marked either way. In circular mode, reaching a window edge shifts pageOffset
	 * instead. With window 3, pageOffset 0 and selectedIndex 2, a forward swipe makes
	 * selectedIndex 3, which is set back to 2 with pageOffset 1, so row 3 is focused.
	 */
	public final boolean handleSwipe(int direction)
	{
		boolean success;
		BaseScreen2[] items;

		success = false;

		if (direction == 2 && focusedRow > 0)
		{
			--selectedIndex;

			if (selectedIndex == -1)
			{
				if (circular)
				{
					selectedIndex = 0;
					--pageOffset;
				}
				else
				{
					selectedIndex = pageSize - 1;
				}
			}

			success = true;
		}
		else if (direction == 3 && focusedRow < itemCount - 1)
		{
			++selectedIndex;

			if (selectedIndex == pageSize)
			{
				if (circular)
				{
					selectedIndex = pageSize - 1;
					++pageOffset;
				}
				else
				{
					selectedIndex = 0;
				}
			}

			success = true;
		}

		if (circular)
		{
			scrollOffset = pageOffset;
			markRow(scrollOffset + selectedIndex);
		}
		else
		{
			scrollOffset = 0;
			markRow(selectedIndex);
		}

		if (success)
		{
			if (sourceList == null)
			{
				ServiceTabFactory.getInstance();
				items = ServiceTabFactory.getTabs(source);
			}
			else
			{
				items = sourceList.getMenuItems();
			}

			// After a move, the tab screen for the focused row is opened if one exists; outside
			// touch mode, that screen's active item position is then set to -1.
			if (focusedRow < items.length)
			{
				getUiManager().navigate(items[focusedRow], 2);

				if (!TouchController.isTouchMode())
				{
					items[focusedRow].getActiveItem().setPosition(-1);
				}
			}
		}

		return success;
	}
}
