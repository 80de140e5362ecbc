/*
 * Holds one feed entry and loads its detail lists on demand. Items, replies, content and comments
 * each have a stale flag and a fetched flag. A getter that finds its data stale clears both flags,
 * sends a request and returns null, or the cached text for content. The matching callback
 * (syncItems, updateReplies or onResult) stores the data and sets fetched, or marks the data stale
 * again so the next getter retries. List swaps and the copies handed out share listLock, and
 * images load through ImageCache with this object as listener.
 */
package unnamed;

import java.util.Vector;

public final class FeedItem implements EntryKey, ResultListener, ResultListener3
{
	/**
	 * Built from the three account strings passed to the constructor; its id is part of the image
	 * cache key.
	 */
	private CachedImageSource accountInfo;
	private FeedType state;
	private String title;
	private String text;
	private String imageUrl;
	private String content;
	private Vector tags;
	private long timestamp;
	private Vector comments;
	private Vector attachments;
	private int itemCount;
	private int replyCount;
	private Vector itemList;
	private Vector replyList;
	private boolean loaded;
	private ContactEmailEntry sync;
	private NotificationItem listener;
	/**
	 * Owning session: it sends the item and reply requests, sees every request result first and is
	 * asked to refresh.
	 */
	private ServiceSession screen;
	private Object image;
	private Vector commentList;
	/**
	 * Stale flags start true, so each list is requested on first access. Fetched flags start false
	 * and turn true once a result, an empty count or a skipped request settles the list.
	 */
	private boolean itemsStale;
	private boolean repliesStale;
	private boolean commentsStale;
	private boolean contentStale;
	private boolean itemsFetched;
	private boolean repliesFetched;
	private boolean contentFetched;
	private boolean commentsFetched;
	/**
	 * Guards replacing and copying itemList, replyList and commentList; the stale and fetched
	 * flags are written outside it.
	 */
	private final Object listLock = new Object();

	public FeedItem(final ServiceSession screen, final FeedType state, final String title, final String text, final String s, final String s2, final String s3, final String imageUrl, final Vector comments, final String content, final Vector tags, final long timestamp, final Vector attachments, final Vector vector, final int itemCount, final int replyCount, final ContactEmailEntry sync, final NotificationItem listener)
	{
		super();
		this.accountInfo = null;
		this.state = FeedType.UNKNOWN;
		this.title = "";
		this.text = "";
		this.imageUrl = "";
		this.content = "";
		this.tags = new Vector(5);
		this.timestamp = -1L;
		this.comments = new Vector(5);
		this.attachments = new Vector(5);
		new Vector(5);
		this.itemCount = 0;
		this.replyCount = 0;
		this.itemList = new Vector(10);
		this.replyList = new Vector(10);
		this.loaded = false;
		this.sync = null;
		this.listener = null;
		this.screen = null;
		this.image = null;
		this.commentList = new Vector(10);
		this.itemsStale = true;
		this.repliesStale = true;
		this.commentsStale = true;
		this.contentStale = true;
		this.itemsFetched = false;
		this.repliesFetched = false;
		this.contentFetched = false;
		this.commentsFetched = false;
		this.state = state;
		this.title = title;
		String s4 = text;
		// Text that starts with s2 loses that prefix and is not trimmed; any other text is
		// trimmed. Example: s2 "Ann" with text "Ann posted" gives " posted".
		if (s2 != null && text != null && text.startsWith(s2))
		{
			s4 = text.substring(s2.length());
		}
		else
		{
			s4 = text.trim();
		}
		this.text = s4;
		this.accountInfo = new CachedImageSource(screen, s, s2, s3);
		this.imageUrl = imageUrl;
		this.comments = comments;
		this.content = content;
		this.tags = tags;
		this.timestamp = timestamp;
		this.attachments = attachments;
		this.loaded = true;
		this.sync = sync;
		this.screen = screen;
		this.listener = listener;
		// Counts of zero or less keep the default 0, and the item count is also dropped when
		// isValidState rejects this item.
		if (replyCount > 0)
		{
			this.replyCount = replyCount;
		}
		if (itemCount > 0 && this.isValidState())
		{
			this.itemCount = itemCount;
		}
	}

	public final String getTitle()
	{
		return this.title;
	}

	/**
	 * The id is the event id the item was built with (kept as its title).
	 */
	public final String getId()
	{
		return this.title;
	}

	public final void setTitle(final String title)
	{
		this.title = title;
	}

	public final FeedType getState()
	{
		return this.state;
	}

	public final long getTimestamp()
	{
		return this.timestamp;
	}

	public final String getText()
	{
		return this.text;
	}

	public final Vector getComments()
	{
		return this.comments;
	}

	/**
	 * The image is fetched at most once while it stays null. The cache key is "T|" + account id +
	 * "|" + imageUrl, and the result can be null until onEvent stores the image.
	 */
	public final Object loadImage(final int n, final int n2)
	{
		if (this.image == null && this.imageUrl != null && this.imageUrl.length() > 0)
		{
			final ImageCache instance = ImageCache.getInstance();
			String string;
			if (this.imageUrl != null)
			{
				string = new StringBuffer("T|").append(this.accountInfo.getId()).append("|").append(this.imageUrl).toString();
			}
			else
			{
				string = "";
			}
			// This object is the fetch listener, so a later onEvent stores the image; with no
			// session, the fetch is tagged SourceType.UNKNOWN.
			this.image = instance.fetchImage("IMAGES_RMS_DYNAMIC_V1", string, this, n, n2, (this.screen != null) ? this.screen.getScreenId() : SourceType.UNKNOWN);
		}
		return this.image;
	}

	public final String getContent()
	{
		// Only the first call after content is marked stale can send a request, and only when no
		// content is cached. The call returns the cached text at once, which may be empty until
		// onResult fills it.
		if (this.contentStale)
		{
			this.contentStale = false;
			this.contentFetched = false;
			if (this.content == null || this.content.length() == 0)
			{
				this.loadContent();
			}
		}
		return this.content;
	}

	// Sends the content request only when there is a session id and this item has a title.
	private void loadContent()
	{
		final EmailRequest emailRequest = new EmailRequest();
		boolean skip = false;
		final String title = this.title;
		if (emailRequest.getSessionId() != null && emailRequest.getSessionId().length() >= 1)
		{
			if (title == null || title.length() < 1)
			{
				skip = true;
			}
		}
		else
		{
			skip = true;
		}
		// A skipped request leaves both content flags as getContent set them, so content is not
		// requested again unless something marks it stale.
		if (!skip)
		{
			emailRequest.prepare();
			emailRequest.setParameter(title);
			emailRequest.setListener(this);
			emailRequest.setConnection(this.screen);
			RequestDispatcher.getInstance().enqueue(emailRequest);
		}
	}

	/**
	 * Combines all tags into one. Each tag's code is its index in the list, and PostType.fromName
	 * must return a non-null tag for every name.
	 */
	public final PostType getTagList()
	{
		PostType feedTag = PostType.NONE;
		if (this.tags != null)
		{
			PostType tag = null;
			String name = null;
			// Folds the tags left to right, starting from PostType.NONE and wrapping each combine
			// result in a new PostType.
			for (int i = 0; i < this.tags.size(); ++i)
			{
				name = (String) this.tags.elementAt(i);
				final String label = (String) this.tags.elementAt(i);
				(tag = PostType.fromName(name)).setLabel(label);
				tag.setCode(i);
				feedTag = new PostType(feedTag.combine(tag));
			}
		}
		return feedTag;
	}

	public final Vector getAttachments()
	{
		return this.attachments;
	}

	public final ContactEmailEntry getListener()
	{
		return this.sync;
	}

	public final void syncItems(final Vector itemList, final int n)
	{
		this.itemsFetched = true;
		// itemsFetched is set before any check, so it turns true even when the item is rejected or
		// the result code is not accepted.
		if (!this.isValidState())
		{
			return;
		}
		// Only result codes 1 and 80 are accepted; any other code marks the items stale so the
		// next getItems asks again.
		if (n != 1 && n != 80)
		{
			this.itemsStale = true;
			return;
		}
		synchronized (this.listLock)
		{
			this.itemList.removeAllElements();
			this.itemList = itemList;
			// itemCount only grows: a count of 5 with a new list of 3 stays 5, while a list of 8
			// raises it to 8.
			if (this.itemList.size() > this.itemCount)
			{
				this.itemCount = this.itemList.size();
			}
		}
	}

	public final Vector getItems()
	{
		if (!this.isValidState())
		{
			return null;
		}
		Vector vector = null;
		// A count of zero or less answers with an empty list and no request, and marks the list as
		// fetched.
		if (this.itemCount <= 0)
		{
			this.itemsStale = true;
			this.itemsFetched = true;
			return new Vector(0);
		}
		if (!this.itemsStale)
		{
			// Fresh data is handed out as a copy taken under the lock, so later swaps do not
			// change what the caller holds.
			synchronized (this.listLock)
			{
				vector = new Vector(this.itemList.size());
				for (int i = 0; i < this.itemList.size(); ++i)
				{
					vector.addElement(this.itemList.elementAt(i));
				}
			}
			return vector;
		}
		// For stale data, the request is sent and null is returned; syncItems later delivers the
		// list and sets itemsFetched.
		this.itemsStale = false;
		this.itemsFetched = false;
		this.screen.sendRequest(ActionType.COMMENT, this, "", null);
		return vector;
	}

	public final boolean isItemsFetched()
	{
		return this.itemsFetched;
	}

	public final Vector getReplies()
	{
		Vector vector = null;
		if (this.replyCount <= 0)
		{
			this.repliesStale = true;
			this.repliesFetched = true;
			return new Vector(0);
		}
		if (!this.repliesStale)
		{
			synchronized (this.listLock)
			{
				vector = new Vector(this.replyList.size());
				for (int i = 0; i < this.replyList.size(); ++i)
				{
					vector.addElement(this.replyList.elementAt(i));
				}
			}
			return vector;
		}
		// Replies use the LIKE request, and updateReplies accepts only result code 1.
		this.repliesStale = false;
		this.repliesFetched = false;
		this.screen.sendRequest(ActionType.LIKE, this, "", null);
		return vector;
	}

	public final boolean isRepliesFetched()
	{
		return this.repliesFetched;
	}

	public final void updateReplies(final Vector replyList, final int n)
	{
		this.repliesFetched = true;
		if (n == 1)
		{
			synchronized (this.listLock)
			{
				this.replyList.removeAllElements();
				this.replyList = replyList;
				// Like itemCount, replyCount only grows from a delivered list.
				if (this.replyList.size() > this.replyCount)
				{
					this.replyCount = this.replyList.size();
				}
			}
		}
		else
		{
			this.repliesStale = true;
		}
	}

	public final void prependItem(final SessionRecord feedEntry)
	{
		if (!this.isValidState())
		{
			return;
		}
		// After prepending, the count is reset to the list size. Example: a count of 10 with 3
		// loaded items becomes 4.
		final Vector itemList = new Vector(this.itemCount + 1);
		synchronized (this.listLock)
		{
			itemList.addElement(feedEntry);
			for (int i = 0; i < this.itemList.size(); ++i)
			{
				itemList.addElement(this.itemList.elementAt(i));
			}
			this.itemList.removeAllElements();
			this.itemList = itemList;
			this.itemCount = this.itemList.size();
		}
	}

	public final int getItemCount()
	{
		if (!this.isValidState())
		{
			return 0;
		}
		return this.itemCount;
	}

	public final void addReply(final String s)
	{
		// The reply goes in front of replyList, and replyCount grows by one instead of taking the
		// list size: a count of 7 with 2 loaded replies becomes 8 with 3.
		final Vector replyList = new Vector(this.itemCount + 1);
		synchronized (this.listLock)
		{
			replyList.addElement(s);
			for (int i = 0; i < this.replyList.size(); ++i)
			{
				replyList.addElement(this.replyList.elementAt(i));
			}
			this.replyList.removeAllElements();
			this.replyList = replyList;
			++this.replyCount;
		}
	}

	public final int getReplyCount()
	{
		return this.replyCount;
	}

	/**
	 * An item stays unread (isLoaded) until it is first opened.
	 */
	public final void markRead()
	{
		if (this.loaded)
		{
			this.loaded = false;
		}
	}

	public final boolean isLoaded()
	{
		return this.loaded;
	}

	public final void onEvent(final String s, final Object image)
	{
		// Stores whatever image arrives, regardless of its key; onComplete then decides whether to
		// notify.
		this.image = image;
	}

	public final void onComplete()
	{
		// The session is asked to refresh events only when an image has actually arrived.
		if (this.screen != null && this.image != null)
		{
			this.screen.notifyUpdate(RefreshFlags.REFRESH_EVENTS);
		}
	}

	public final boolean isReady()
	{
		// Answers whether image loading is enabled in the device settings.
		return SessionManager.connect().notifyDevice().isImageLoadingEnabled();
	}

	public final Vector getCommentList()
	{
		Vector vector = null;
		if (!this.commentsStale)
		{
			synchronized (this.listLock)
			{
				vector = new Vector(this.commentList.size());
				for (int i = 0; i < this.commentList.size(); ++i)
				{
					vector.addElement(this.commentList.elementAt(i));
				}
			}
			return vector;
		}
		// Unlike items and replies, comments have no count shortcut and are requested whenever
		// they are stale.
		this.commentsStale = false;
		this.commentsFetched = false;
		this.loadComments();
		return vector;
	}

	// Sends the thread request only when there is a session id and this item has a title.
	private void loadComments()
	{
		final EmailThreadRequest emailThreadRequest = new EmailThreadRequest();
		boolean skip = false;
		final String title = this.title;
		if (emailThreadRequest.getSessionId() != null && emailThreadRequest.getSessionId().length() >= 1)
		{
			if (title == null || title.length() < 1)
			{
				skip = true;
			}
		}
		else
		{
			skip = true;
		}
		if (!skip)
		{
			emailThreadRequest.prepare();
			emailThreadRequest.setThreadId(title);
			emailThreadRequest.setListener(this);
			emailThreadRequest.setConnection(this.screen);
			RequestDispatcher.getInstance().enqueue(emailThreadRequest);
		}
		else
		{
			// A skipped thread request marks comments stale and fetched at once, so
			// isCommentsFetched turns true and the next getCommentList tries again.
			this.commentsStale = true;
			this.commentsFetched = true;
		}
	}

	public final boolean hasContent()
	{
		// True once a content request has answered, even with an error code, or when some content
		// is already held.
		return this.contentFetched || (this.content != null && this.content.length() > 0);
	}

	public final boolean isCommentsFetched()
	{
		return this.commentsFetched;
	}

	public final void addFirstComment(final PendingRequest replyComment)
	{
		synchronized (this.listLock)
		{
			// New comments go to the front of the list.
			this.commentList.insertElementAt(replyComment, 0);
		}
	}

	public final void removeFirstComment()
	{
		synchronized (this.listLock)
		{
			// Removes only the first comment whose id is "-1", wherever it sits; all other
			// comments stay.
			for (int i = 0; i < this.commentList.size(); ++i)
			{
				final PendingRequest replyComment;
				if (StringUtil.areEqual((replyComment = (PendingRequest) this.commentList.elementAt(i)).getId(), "-1"))
				{
					this.commentList.removeElementAt(i);
					break;
				}
			}
		}
	}

	public final void onResult(final BaseRequest baseRequest)
	{
		// The session sees every result before this item updates its own state.
		this.screen.onResult(baseRequest);
		if (baseRequest instanceof EmailRequest)
		{
			final EmailRequest emailRequest = (EmailRequest) baseRequest;
			// contentFetched is set as soon as an email result arrives, even when the result
			// carries no response.
			this.contentFetched = true;
			EmailResponse emailResponse;
			if (emailRequest != null && (emailResponse = (EmailResponse) emailRequest.getConnection2()) != null)
			{
				// Code 1 keeps any non-empty content, and an empty reply changes nothing; other
				// codes mark content stale for another try.
				if (emailResponse.getErrorCode() == 1)
				{
					String content;
					if ((content = emailResponse.getContent()) != null && content.length() > 0)
					{
						this.content = content;
					}
				}
				else
				{
					this.contentStale = true;
				}
				// A request carrying an attachment reports its status there and skips the session
				// broadcast. Otherwise the session's connection, if there is one, gets message
				// type 50 with this item as payload.
				if (emailRequest.getAttachment() != null)
				{
					final StatusMessage statusMessage = new StatusMessage(emailResponse.getErrorCode(), emailResponse.getUserMessage(), emailRequest.getService());
					((ResponseListener2) emailRequest.getAttachment()).onResponse(statusMessage);
					return;
				}
				if (this.screen.getConnection() != null)
				{
					final ServiceMessage serviceMessage;
					(serviceMessage = new ServiceMessage(50, RefreshFlags.REFRESH_EVENTS, "", "", this.screen.getScreenId())).setPayload(this);
					this.screen.getConnection().onEvent(serviceMessage, false);
				}
			}
		}
		else if (baseRequest instanceof EmailThreadRequest)
		{
			final EmailThreadRequest emailThreadRequest = (EmailThreadRequest) baseRequest;
			InboxParser inboxParser;
			// A thread result with no parsed response leaves commentsFetched unchanged.
			if (emailThreadRequest != null && (inboxParser = (InboxParser) emailThreadRequest.getConnection2()) != null)
			{
				if (inboxParser.getErrorCode() == 1)
				{
					// The comment list is replaced while holding the list lock. The title, senders
					// and actions are overwritten from the thread.
					synchronized (this.listLock)
					{
						this.commentList = inboxParser.getMessages();
					}
					this.comments = inboxParser.getSenders();
					this.text = inboxParser.getTitle();
					this.tags = inboxParser.getActions();
				}
				else
				{
					this.commentsStale = true;
				}
				// Set once the thread is in, as the screens read the flag from other threads.
				this.commentsFetched = true;
				if (emailThreadRequest.getAttachment() != null)
				{
					final StatusMessage statusMessage2 = new StatusMessage(inboxParser.getErrorCode(), inboxParser.getUserMessage(), emailThreadRequest.getService());
					((ResponseListener2) emailThreadRequest.getAttachment()).onResponse(statusMessage2);
					return;
				}
				if (this.screen.getConnection() != null)
				{
					final ServiceMessage serviceMessage2;
					(serviceMessage2 = new ServiceMessage(50, RefreshFlags.REFRESH_EVENTS, "", "", this.screen.getScreenId())).setPayload(this);
					this.screen.getConnection().onEvent(serviceMessage2, false);
				}
			}
		}
	}

	private boolean isValidState()
	{
		// Rejects only STREAM items whose session is MYSPACE; for those items, the item list and
		// item count are disabled.
		return this.state != FeedType.STREAM || this.screen.getScreenId() != SourceType.MYSPACE;
	}

	public final CachedImageSource getAccountInfo()
	{
		return this.accountInfo;
	}

	public final NotificationItem getListenerRef()
	{
		return this.listener;
	}
}
