/*
 * Detail screen for the FeedItem in current. updatePageCounter builds the header from the post
 * text, a MySpace author image and a comment-count link. buildItems fills the scrolling content
 * with the MySpace body or the Facebook comments. Key and touch handlers send presses on the
 * comment-count list to it before anything else. needsLoadingScreen decides whether data must be
 * fetched before the screen can show.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import impl.LocalizedStrings;

public final class ServiceOptionsScreen extends ItemListScreen
{
	/**
	 * Shared by every instance and not changed in this class. It decides both isFullscreen and
	 * whether the content list is framed.
	 */
	private static boolean		focusable	= true;
	/**
	 * Set when a press starts on the comment-count list, so that a release anywhere can end that
	 * press.
	 */
	private boolean				pressed;

	public ServiceOptionsScreen(SourceType service)
	{
		super();
	}

	public final void updatePageCounter()
	{
		Image image = null;
		// Only MySpace shows an author image, falling back to the service icon. Other services
		// pass a null image to the header.
		if (currentService == SourceType.MYSPACE)
		{
			image = (Image) ((FeedItem) current).getAccountInfo().getImage(impl.StyleManager.getProfileImageWidth(currentService),
					impl.StyleManager.getProfileImageHeight(currentService));
			if (image == null)
			{
				image = impl.StyleManager.getServiceIcon(currentService, true);
			}
		}

		String postText = ((FeedItem) current).getText();
		ViewItem[] text = null;

		// Services other than MySpace and Facebook leave text null.
		if (currentService == SourceType.MYSPACE)
		{
			String userName = ((FeedItem) current).getAccountInfo().getName();
			String postTime = AppUtil.formatDateOrDay(current.getTimestamp(), false);

			text = new ViewItem[3];
			text[0] = new TextItem(new StringBuffer(postText != null ? postText : "").append("\n").toString(), UiTheme.iconFrameE);
			text[1] = new TextItem(new StringBuffer(userName != null ? userName : "").append("\n").toString(), UiTheme.iconFrameF);
			text[2] = new TextItem(postTime != null ? postTime : "", UiTheme.iconFrameG);
		}
		else if (currentService == SourceType.FACEBOOK)
		{
			text = new ViewItem[1];
			text[0] = new TextItem(postText != null ? postText : "", UiTheme.iconFrameE);
		}

		TextView textView = new TextView();
		textView.setRuns(text);

		Vector vector = ((FeedItem) current).getComments();
		int numComments = 0;

		if (vector != null)
		{
			numComments = vector != null ? vector.size() : 0;
		}

		if (numComments > 0)
		{
			// Remembers whether the previous list was enabled before replacing it. The new list is
			// enabled again after the header is rebuilt.
			if (optionList != null)
				wasOptionListOpen = optionList.isEnabled();
			optionList = new SingleSelectList(MainLayout.chipCell);
			optionList.setVisible(true);
			optionList.setSelectionListener(this);

			String footerName = null;
			// Facebook uses 646 for more than one comment and 644 for one; other services use 587
			// and 645. Example: 3 Facebook comments give "3 " followed by string 646.
			int key = currentService == SourceType.FACEBOOK ? (numComments > 1 ? 646 : 644) : (numComments > 1 ? 587 : 645);

			footerName = LocalizedStrings.getString(key);
			footerName = new StringBuffer(new Integer(numComments).toString()).append(" ").append(footerName).toString();

			summaryItem = new LinkItem(footerName, footerName, UiStyle.checkboxStyle);

			optionList.setItems(new ViewItem[] { summaryItem });
			optionList.setText(footerName);
		}

		SingleSelectList[] cells = null;

		if (numComments > 0)
		{
			cells = new SingleSelectList[] { new SingleSelectList(textView), optionList };
		}
		else
		{
			// Without comments, the second header cell is null.
			cells = new SingleSelectList[] { new SingleSelectList(textView), null };
		}

		Image icon = impl.StyleManager.getServiceSmallIcon(currentService);
		primaryMenu = new NavHeaderItem(image, null, cells, icon, 0, true);
		primaryMenu.setCompact(false);
		if (numComments > 0)
		{
			if (wasOptionListOpen)
				optionList.setEnabled(true);
		}
	}

	public final void buildItems()
	{
		// MySpace gives one content cell and Facebook one row per comment. Other services give no
		// cells.
		Vector v = new Vector();

		if (currentService == SourceType.MYSPACE)
		{
			SingleSelectList listItem = new SingleSelectList(MainLayout.contentCell);
			listItem.setItems(new ViewItem[] { new TextItem(((FeedItem) current).getContent()) });

			v.addElement(listItem);
		}
		else if (currentService == SourceType.FACEBOOK)
		{
			Vector commentList = ((FeedItem) current).getCommentList();
			if (commentList != null)
			{
				for (int i = 0; i < commentList.size(); i++)
				{
					PendingRequest request = (PendingRequest) commentList.elementAt(i);

					CompositeItem2 cItem = new CompositeItem2(MainLayout.commentRow, UiTheme.iconLabelE, UiTheme.commentStyle, null, null, false, true, true, false, false, false);
					// The avatar is requested at the service icon's size, and the icon itself is
					// used when no avatar is available.
					Image nameImage = (Image) request.getRequest().getImage(impl.StyleManager.getServiceIcon(currentService, true).getWidth(),
							impl.StyleManager.getServiceIcon(currentService, true).getHeight());
					if (nameImage == null)
					{
						nameImage = impl.StyleManager.getServiceIcon(currentService, true);
					}

					cItem.setTextContent(nameImage);

					String commentText = request.getMessage();

					TextItem title = new TextItem(new StringBuffer(String.valueOf(request.getRequest().getName())).append(" ").toString(), UiTheme.nameStyle);
					TextItem content = new TextItem(new StringBuffer(String.valueOf(commentText)).append("\n").toString());
					TextItem date = new TextItem(AppUtil.formatRelativeDate(request.getTimestamp()), UiTheme.dateStyle);

					cItem.setItems(new ViewItem[] { title, content, date });
					cItem.setVisible(true);
					v.addElement(cItem);
				}
			}
		}

		// The content list is created once and reused; later calls only replace its children.
		if (contentList == null)
		{
			contentList = new PageList(new SoftKeyButton(1));
			contentList.setVisible(true);
			contentList.setVisible(false);
			contentList.setScrollStep(impl.StyleManager.textLineSpacing);
		}

		Widget[] cells = new Widget[v.size()];
		v.copyInto(cells);

		contentList.setFramed(focusable);
		contentList.setChildren(cells);
		contentList.setLayoutState(0);
	}

	public final boolean isFullscreen()
	{
		return focusable;
	}

	public final boolean onKeyCommand(int keyStates)
	{
		if (super.onKeyCommand(keyStates))
			return true;

		// Key 6 is consumed unless an enabled comment list reports it is not ready.
		switch (keyStates)
		{
			case 6:
			{
				if (optionList != null)
				{
					if (optionList.isEnabled())
					{
						return optionList.isReady();
					}
				}
				return true;
			}
		}

		return false;
	}

	/**
	 * The list model's bounds are relative to its view, so they are shifted by the view origin
	 * before being compared with the screen point.
	 */
	private boolean hitTest(int x, int y)
	{
		if (optionList == null)
			return false;

		Rect bounds = new Rect();
		optionList.getModel().copyBoundsTo(bounds);

		Point pt = optionList.getModel().getView();
		bounds.left += pt.x;
		bounds.right += pt.x;
		bounds.top += pt.y;
		bounds.bottom += pt.y;

		return bounds.contains(x, y);
	}

	public final boolean onPress(int x, int y)
	{
		if (optionList != null)
		{
			if (hitTest(x, y))
			{
				pressed = true;
				optionList.setEnabled(true);
				optionList.onPress(x, y);
				return true;
			}
		}
		return super.onPress(x, y);
	}

	/**
	 * Releasing over the list finishes the press there. Releasing elsewhere after a press on it
	 * still ends the press through endPress.
	 */
	public final boolean onRelease(int x, int y)
	{
		if (optionList != null && pressed)
		{
			if (hitTest(x, y))
			{
				pressed = false;
				optionList.onRelease();
				optionList.setEnabled(false);
				return optionList.isReady();
			}
			else
			{
				return endPress();
			}
		}
		return super.onRelease(x, y);
	}

	public final boolean endPress()
	{
		if (optionList != null && pressed)
		{
			pressed = false;
			optionList.onRelease();
			optionList.setEnabled(false);
			return true;
		}
		return super.endPress();
	}

	/**
	 * Facebook needs loading until the comments are fetched, and other services until the item has
	 * content.
	 */
	protected final boolean needsLoadingScreen(SessionHandler service)
	{
		if (currentService == SourceType.FACEBOOK)
		{
			if (((FeedItem) current).isCommentsFetched())
			{
				return false;
			}
			return true;
		}
		else
		{
			if (((FeedItem) current).hasContent())
			{
				return false;
			}
			return true;
		}
	}

	public final String[] getLoadingSteps()
	{
		return BaseScreen2.loadingTexts;
	}
}
