/*
 * Shows one photo of a feed item at a time, with its caption, under a header reading position of
 * count. showItem stores the thread, the item and its 1-based position among the thread's
 * attachments, then rebuilds the header, the back command and the content pane. The navigation
 * keys call showItem again with the neighbouring attachment. refreshImage fills the view from the
 * item's picture or an animated placeholder, and updateSwipeActive runs it again.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Page 214 in the DeFrog theme: the photos of a stream item one at a time, the position shown in
 * the pager bar, left and right to move, back to leave. Leaving releases the pictures.
 */
public final class ItemNavigationScreen extends BaseScreen2 implements CommandListener2
{
	private final ActionCommand2 backCommand = new ActionCommand2(LocalizedStrings.getString(385), "BACK");
	private FeedItem thread;
	private Item currentItem;
	private Vector items = null;
	/** 1-based position of currentItem in items, 0 when it is not there. */
	private int position = 0;
	private ImageElement imageView;
	private TextView textView;
	private PageList contentPane;

	public ItemNavigationScreen(SourceType service)
	{
		this.currentService = service;
	}

	public final void showItem(FeedItem thread, Item item)
	{
		if (thread == null || item == null)
		{
			return;
		}
		this.thread = thread;
		this.currentItem = item;
		this.items = thread.getAttachments();
		int count = this.items != null ? this.items.size() : 0;
		// Items are matched by identity; an item not in the list keeps position 0, so the pager
		// reads 0 of count and neither navigation key moves.
		this.position = 0;
		for (int i = 0; i < count; i++)
		{
			if (this.items.elementAt(i) == item)
			{
				this.position = i + 1;
				break;
			}
		}
		PagerBar.getInstance().setPage(this.position, count);
		primaryMenu = Layouts.createHeader(StyleManager.themeName, currentService,
				LocalizedStrings.getStringWithArgArray(617, new String[] { String.valueOf(this.position), String.valueOf(count) }));
		setContainer(new ChoiceItem(null, this.backCommand));
		this.imageView = new ImageElement(UiTheme.imageViewStyle);
		this.textView = new TextView(UiTheme.iconPanelP);
		CompositeItem panel = new CompositeItem(UiTheme.iconParamsI);
		panel.addChild(this.imageView);
		panel.addChild(this.textView);
		this.contentPane = new PageList(new SoftKeyButton(1));
		this.contentPane.setChildren(new Widget[] { panel });
		this.contentPane.setFramed(true);
		refreshImage();
		getPageView().setChildren(new Widget[] { primaryMenu, this.contentPane });
	}

	/**
	 * Shows the picture once it has arrived, a placeholder until then.
	 */
	private void refreshImage()
	{
		// fullSize true prefers the linked full-size picture, and without priority the fetch waits
		// in the normal queue; null means the picture is still loading.
		Image image = (Image) this.currentItem.loadImage(StyleManager.defaultImageViewIconWidth,
				StyleManager.defaultImageViewIconHeight, false, true);
		if (image != null)
		{
			this.imageView.setContent(image);
		}
		else
		{
			this.imageView.setContent(new SpriteSheet(ProgressPopup.createTiledBackground()));
			this.imageView.setAnimating(true);
		}
		this.textView.setRuns(new ViewItem[] { new TextItem(this.currentItem.getTitle()) });
		this.contentPane.connect();
	}

	public final void updateSwipeActive(boolean active)
	{
		if (this.currentItem != null)
		{
			refreshImage();
		}
	}

	public final boolean onKeyCommand(int key)
	{
		switch (key)
		{
			case 2:
				if (this.items != null && this.position >= 2)
				{
					// Position p sits at index p-1, so the previous item is at p-2: from position
					// 3, index 1, the second photo, is shown.
					showItem(this.thread, (Item) this.items.elementAt(this.position - 2));
				}
				return true;
			case 3:
				// The next item is at index p; requiring p below size keeps the last photo in
				// place.
				if (this.items != null && this.position >= 1 && this.position < this.items.size())
				{
					showItem(this.thread, (Item) this.items.elementAt(this.position));
				}
				return true;
			case 9:
				close();
				return true;
			default:
				return super.onKeyCommand(key);
		}
	}

	private void close()
	{
		// Each picture is dropped, so reopening the item fetches it again.
		for (int i = 0; this.items != null && i < this.items.size(); i++)
		{
			((Item) this.items.elementAt(i)).release();
		}
		ActionQueue.getInstance().enqueue(new RefreshCommand());
	}

	public final void onCommand(Object command)
	{
		// An identity test works because backCommand carries this same string literal.
		if (command == "BACK")
		{
			close();
		}
	}

	public final boolean isFullscreen()
	{
		return true;
	}

	public final int getScreenType()
	{
		return 214;
	}
}
