/*
 * Screen for writing a wall post or a comment: a header with the poster's or session owner's
 * picture and name sits above a text input. The constructor picks the title and OK command from
 * okCommandId and stores the target object as either a post or a session. onStateChanged swaps the
 * soft-key actions as the input text becomes empty or not. onCommand enqueues an UpdateTask that
 * carries the entered text.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class PostScreen extends BaseScreen2 implements StateChangeListener, CommandListener2 {
	private SessionRecord session;
	
	/** Reference to Post **/
	private FeedItem post;

	private ChatItem header;
	private TextInputScreen input;
	private CompositeItem inputPanel;
	private PageList pageList;
	private MaskableTextItem maskedInput;
	private static final ActionCommand2 cancelCommand = new ActionCommand2(LocalizedStrings.getStringWithArg(262), new RefreshCommand());
	private static final ActionCommand2 backCommand = new ActionCommand2(LocalizedStrings.getStringWithArg(248), new RefreshCommand());
	private static final ActionCommand2 postCommand = new ActionCommand2("Comment", "Comment");
	private ActionCommand2 okCommand = null;
	/**
	 * 1 means a wall post and 3 a comment on a post; 2 sets a title but leaves okCommand null.
	 */
	private int okCommandId = 1;

	public PostScreen(SourceType service, int okCommandId, Object o) {
		super();
		this.currentService = service;
		this.okCommandId = okCommandId;
		// At most one of post and session is set. Any other object leaves both null, so the header
		// gets no name and onStateChanged offers only back.
		if (o instanceof FeedItem) {
			this.post = (FeedItem) o;
		} else if (o instanceof SessionRecord) {
			this.session = (SessionRecord) o;
		}
		String postTitle = "";
		// Example: okCommandId 3 gives an okCommand labelled "Comment" whose key is "Post", so it
		// is handled by the post branch of onCommand.
		if (this.okCommandId == 1) {
			postTitle = LocalizedStrings.getStringWithArg(86);
			this.okCommand = new ActionCommand2("Post", "Post");
		} else if (this.okCommandId == 2) {
			postTitle = LocalizedStrings.getStringWithArg(597);
		} else if (this.okCommandId == 3) {
			this.okCommand = new ActionCommand2("Comment", "Post");
			postTitle = LocalizedStrings.getStringWithArg(600);
		}
		this.primaryMenu = Layouts.createHeader(StyleManager.themeName, this.currentService, postTitle);
		setContainer(new ChoiceItem(null, backCommand));
		this.header = new ProfileHeaderItem(UiTheme.profileHeaderStyle, this.currentService);
		// The theme name is compared ignoring case; the first state's position value is passed to
		// the input screen as its third argument.
		Object[] styles = "DeFrog".equalsIgnoreCase(StyleManager.themeName)
				? MainLayout.deFrogListItemStates
				: UiTheme.listItemBStates;
		this.input = new TextInputScreen(6, 140, ((ProfileRef) styles[0]).position, "", this, postTitle, "");
		this.maskedInput = new MaskableTextItem(styles, this.input);
		this.maskedInput.setVisible(true);
		this.inputPanel = new CompositeItem(UiTheme.postPanelStyle);
		this.inputPanel.addChild(this.header.getContainer());
		this.inputPanel.addChild(this.maskedInput);
		this.inputPanel.setVisible(true);
		this.inputPanel.setEnabled(false);
		this.pageList = new PageList(new SoftKeyButton(1));
		this.pageList.setVisible(true);
		this.pageList.setWrapAround(false);
		this.pageList.setScrollStep(StyleManager.fontText.getHeight());
		this.pageList.setChildren(new Widget[]{this.inputPanel});
		getPageView().setChildren(new Widget[]{this.primaryMenu, this.pageList});
		Image image = null;
		String displayName = "";
		if (this.post != null) {
			image = (Image) this.post.getAccountInfo()
					.getImage(StyleManager.getProfileImageWidth(this.currentService),
							StyleManager.getProfileImageHeight(this.currentService));
			displayName = this.post.getAccountInfo().getName();
		} else if (this.session != null) {
			image = (Image) this.session.getDetails()
					.getImage(StyleManager.getProfileImageWidth(this.currentService),
							StyleManager.getProfileImageHeight(this.currentService));
			displayName = this.session.getDetails().getName();
		}
		// When neither target supplies a picture, the service icon is shown.
		if (image == null) {
			image = StyleManager.getServiceIcon(this.currentService, true);
		}
		((ProfileHeaderItem) this.header).setImage(image);
		((ProfileHeaderItem) this.header).setText(displayName, null, null);
	}

	@Override
	public final void initLayout(ScreenBase baseScreen, boolean didBind) {
		super.initLayout(baseScreen, didBind);
		// Being bound from a popup dialog enqueues a RefreshCommand straight away.
		if (baseScreen instanceof PopupDialog) {
			ActionQueue.getInstance().enqueue(new RefreshCommand());
		}
	}

	public final void onCommand(Object key) {
		if (key.equals("Post")) {
			if (this.post != null) {
				// Without a post the "Post" key does nothing, and with okCommandId 2 it does
				// nothing either.
				if (this.okCommandId == 1) {
					ActionQueue.getInstance().enqueue(new UpdateTask(ActionType.WRITE_ON_WALL,
							this.currentService, this.post, this.input.notifyDevice()));
					return;
				} else if (this.okCommandId == 3) {
					ActionQueue.getInstance()
							.enqueue(new UpdateTask(ActionType.COMMENT, this.currentService,
									this.post, this.input.notifyDevice(), true));
					return;
				} else {
					return;
				}
			}
			return;
		} else if (key.equals("Comment") && this.session != null) {
			ActionQueue.getInstance().enqueue(new UpdateTask(ActionType.COMMENT,
					this.currentService, this.session, this.input.notifyDevice(), false));
			return;
		} else {
			return;
		}
	}

	public final void onStateChanged(boolean changed) {
		// notifyDevice returns the entered text. Any non-empty text shows the send action with
		// cancel, and empty text shows only back; for okCommandId 2 the send slot is null.
		if (this.input.notifyDevice().length() > 0) {
			if (this.post != null) {
				getContainer().setActions(this.okCommand, cancelCommand);
			} else if (this.session != null) {
				getContainer().setActions(postCommand, cancelCommand);
			}
		} else {
			getContainer().setActions(null, backCommand);
		}
	}

	public final int getScreenType() {
		return 219;
	}
}
