package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Page 201: one stream item (a FeedItem) of a list, paged with left and right. It shows the
 * author, the text and body, the photos (each opens page 214), and the number of comments (page
 * 215) and likes (page 220). Options opens the item menu (comment, like, poke, ...).
 */
public class ServiceDetailForm extends PagedScreen implements ActionListener
{
	private static ServiceDetailForm instance = null;

	private final ActionCommand2 optionsCommand = new ActionCommand2(LocalizedStrings.getString(386), "OPTIONS");

	/** Created on the first page and reused; only its children are replaced. */
	private PageList contentList = null;

	protected ServiceDetailForm()
	{
		leftCommand = this.optionsCommand;
	}

	/**
	 * The one plain-theme item page.
	 */
	public static ServiceDetailForm connect()
	{
		if (instance == null)
		{
			instance = new ServiceDetailForm();
		}
		return instance;
	}

	/**
	 * Shows entry index of items, a list of FeedItems of the service.
	 */
	public final void populate(Vector items, int index, SourceType service)
	{
		showPage(items, index, service);
	}

	/**
	 * The author's picture, name and the age of the item, put above the text. Null leaves the
	 * author to the page header.
	 */
	protected ProfileHeaderItem createHeader()
	{
		FeedItem item = (FeedItem) current;
		Image image = (Image) item.getAccountInfo().getImage(StyleManager.getProfileImageWidth(currentService),
				StyleManager.getProfileImageHeight(currentService));
		if (image == null)
		{
			image = StyleManager.getServiceIcon(currentService, true);
		}
		ProfileHeaderItem header = new ProfileHeaderItem(currentService);
		header.setImage(image);
		header.setText(item.getAccountInfo().getName(), AppUtil.timeAgo(item.getTimestamp()),
				StyleManager.getServiceSmallIcon(currentService));
		return header;
	}

	protected final void buildContent()
	{
		FeedItem item = (FeedItem) current;
		Vector rows = new Vector();

		ProfileHeaderItem header = createHeader();
		if (header != null)
		{
			rows.addElement(header);
		}

		rows.addElement(textRow(item.getText()));
		// The full text is fetched on first view; the server sends the text itself as the full
		// text of a post that has no more.
		String body = item.getContent();
		if (body != null && body.length() > 0 && !body.equals(item.getText()))
		{
			rows.addElement(textRow(body));
		}

		// One link per photo; the action carries the photo's index.
		Vector photos = item.getAttachments();
		for (int i = 0; photos != null && i < photos.size(); i++)
		{
			String title = ((Item) photos.elementAt(i)).getTitle();
			if (title == null || title.length() == 0)
			{
				title = LocalizedStrings.getString(592);
			}
			rows.addElement(linkRow(title, "PHOTO" + i));
		}

		int comments = item.getItemCount();
		if (comments > 0)
		{
			rows.addElement(linkRow(comments + " " + LocalizedStrings.getString(593), "COMMENTS"));
		}
		int likes = item.getReplyCount();
		if (likes > 0)
		{
			rows.addElement(linkRow(likes + " " + LocalizedStrings.getString(594), "LIKES"));
		}

		if (this.contentList == null)
		{
			this.contentList = new PageList(new SoftKeyButton(1));
			this.contentList.setFramed(true);
			this.contentList.setScrollStep(StyleManager.textLineSpacing);
		}
		Widget[] widgets = new Widget[rows.size()];
		rows.copyInto(widgets);
		this.contentList.setChildren(widgets);
		this.contentList.setLayoutState(0);
		// the framed list's pager bar shows the item's place in the list, counted from 1
		PagerBar.getInstance().setPage(getIndex() + 1, getCount());

		getPageView().setChildren(new Widget[] { primaryMenu, this.contentList });
	}

	private static SingleSelectList textRow(String text)
	{
		SingleSelectList row = new SingleSelectList(new TextView());
		row.setItems(new ViewItem[] { new TextItem(text != null ? text : "") });
		return row;
	}

	private SingleSelectList linkRow(String text, String action)
	{
		SingleSelectList row = new SingleSelectList(new TextView());
		row.setItems(new ViewItem[] { new LinkItem(text, action, UiStyle.checkboxStyle) });
		row.setSelectionListener(this);
		return row;
	}

	/**
	 * A photo opens the photo page with [item, photo]; the counts open the comment and like lists.
	 */
	public final void onCommand(LayoutElement source, String action)
	{
		FeedItem item = (FeedItem) current;
		if (action.startsWith("PHOTO"))
		{
			Vector payload = new Vector(2);
			payload.addElement(item);
			payload.addElement(item.getAttachments().elementAt(Integer.parseInt(action.substring(5))));
			ActionQueue.getInstance().enqueue(NavigationTask.createPageWithData(214, payload, currentService, 1));
		}
		else if (action.equals("COMMENTS"))
		{
			ActionQueue.getInstance().enqueue(NavigationTask.createPageWithData(215, item, currentService, 1));
		}
		else if (action.equals("LIKES"))
		{
			ActionQueue.getInstance().enqueue(NavigationTask.createPageWithData(220, item, currentService, 1));
		}
	}

	public void onCommand(Object command)
	{
		if (command == "OPTIONS")
		{
			ActionQueue.getInstance().enqueue(ActionCommand.createFor(5, current, currentService));
		}
		else
		{
			super.onCommand(command);
		}
	}

	public int getScreenType()
	{
		return 201;
	}
}
