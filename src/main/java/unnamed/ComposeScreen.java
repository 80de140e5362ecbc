/*
 * Builds a compose screen for posting, replying, retweeting or commenting on a feed item or a
 * session record, and sends the result as a ServiceRequestTask. The constructor stores the source,
 * then connect picks the titles, prefilled text and send command by mode, and buildItems lays out
 * the header, character counter and text fields in a PageList. onStateChanged runs after input
 * changes and refreshes the left soft key through connect2, while the two onCommand methods start
 * send or show the commenters. The mode field drives every branch, and at most one of owner or
 * parentScreen2 is set.
 */
package unnamed;

import impl.StyleManager;
import impl.LocalizedStrings;
import impl.MainMIDlet;

import java.util.Vector;

public class ComposeScreen extends BaseScreen2
  implements StateChangeListener, ActionListener, CommandListener2
{
  /**
   * Set when the constructor gets a FeedItem; connect and send read its text, account and
   * comments, so modes 3 to 5 rely on it being present.
   */
  protected FeedItem owner;
  /**
   * Set instead of owner when the constructor gets a SessionRecord; send uses it only in mode 1.
   */
  private SessionRecord parentScreen2;
  /**
   * Composer type from the constructor: values 1 to 5 choose the titles in connect and the request
   * built in send, while any other value gets no title and no send command from connect.
   */
  int mode;
  protected ActionCommand2 primaryCommand;
  protected final ActionCommand2 backCommand = new ActionCommand2(LocalizedStrings.getString(262), new RefreshCommand());

  protected TextInputScreen tweetField;
  protected TextInputScreen replyField;
  protected MaskableTextItem inputForm;
  protected MaskableTextItem secondaryForm;
  protected SingleSelectList optionItem;
  protected SingleSelectList replyItem;
  protected SingleSelectList countItem;
  /**
   * Prefilled text of the main input field; connect fills it for modes 2 and 3 before buildItems
   * reads it for the field and the counter.
   */
  protected String text = "";
  protected String content = "";

  protected PageList layout;
  /**
   * True on screens wider than 320 pixels or on the named device; it keeps the main field
   * single-line and switches the style sets used in buildItems.
   */
  private final boolean compactLayout = StyleManager.getScreenWidth() > 320 || MainMIDlet.getStringProperty("DeviceName", "").equalsIgnoreCase("PAN/P2020");

  /**
   * Order matters here: connect creates layout through buildItems, so setLayoutState can only run
   * after it.
   */
  public ComposeScreen(Object container, int composerType, SourceType dataSource) {
    this.currentService = dataSource;

    // A container of any other type leaves both owner and parentScreen2 null.
    if ((container instanceof FeedItem))
      this.owner = ((FeedItem)container);
    else if ((container instanceof SessionRecord)) {
      this.parentScreen2 = ((SessionRecord)container);
    }

    this.mode = composerType;

    connect();

    resetSize();
    this.layout.setLayoutState(0);
  }

  protected void connect()
  {
    // Account id on Twitter, otherwise the account name; it feeds the reply prefix, the retweet
    // text and the header body.
    String headerLabel = isLoadingStateActive();
    String titleText = "";
    String readLabel = "";
    String readPrompt = "";
    int readCount = 0;
    String params = null;
    switch (this.mode)
    {
    case 1:
      titleText = LocalizedStrings.getString(612);
      readLabel = LocalizedStrings.getFormattedString(590, "");
      this.primaryCommand = new ActionCommand2(LocalizedStrings.getString(270), "SEND");
      break;
    case 2:
      titleText = new StringBuffer("@").append(LocalizedStrings.getString(415)).toString();
      readLabel = new StringBuffer(" ").append(LocalizedStrings.getString(406)).toString();
      readPrompt = new StringBuffer(String.valueOf(headerLabel)).append(":").toString();
      this.text = new StringBuffer("@").append(headerLabel).append(" ").toString();
      this.primaryCommand = new ActionCommand2(LocalizedStrings.getString(270), "SEND");
      break;
    case 3:
      titleText = LocalizedStrings.getString(413);
      readLabel = " Retweet ";
      readPrompt = new StringBuffer(String.valueOf(headerLabel)).append(":").toString();
      params = new StringBuffer("RT @").append(headerLabel).append(" ").append(this.owner.getText()).toString();
      // Retweets are cut to 140 characters: "RT @" plus the id "alice", a space and a
      // 140-character text makes 150 characters, of which the first 140 are kept.
      this.text = params.substring(0, Math.min(140, params.length()));
      this.primaryCommand = new ActionCommand2(LocalizedStrings.getString(413), "SEND");
      break;
    case 5:
      Vector recipients = this.owner.getComments();
      // readCount is assigned inside the condition, so it carries the number of commenters on to
      // buildItems only when the vector is non-empty.
      if ((recipients != null) && ((readCount = recipients != null ? recipients.size() : 0) > 0)) {
        this.optionItem = new SingleSelectList(UiTheme.iconPanelM);
        this.optionItem.setFocusable(true);
        this.optionItem.setSelectionListener(this);
        String allLabel = null;
        if (this.currentService == SourceType.FACEBOOK) {
          // The label chosen depends on the service and on whether there is one commenter or
          // several.
          allLabel = LocalizedStrings.getString(readCount > 1 ? 646 : 644);
        }
        else {
          allLabel = LocalizedStrings.getString(readCount > 1 ? 587 : 645);
        }
        // Gives a label such as "3 " followed by the chosen word; the same string serves as the
        // link text and as its command id.
        String replyLabel = new StringBuffer(String.valueOf(new Integer(readCount).toString())).append(" ").append(allLabel).toString();
        this.optionItem.setItems(new ViewItem[] { new TextItem(this.currentService == SourceType.FACEBOOK ? "" : new StringBuffer(String.valueOf(LocalizedStrings.getString(611))).append(" ").toString()), new LinkItem(replyLabel, replyLabel, UiStyle.checkboxStyle) });
      }
      // continues with the same header as case 4
    case 4:
      titleText = LocalizedStrings.getString(583);
      readLabel = new StringBuffer(String.valueOf(this.currentService == SourceType.FACEBOOK ? "" : new StringBuffer(String.valueOf(LocalizedStrings.getString(321))).append(" ").toString())).append(this.owner.getText()).toString();
      readPrompt = this.currentService == SourceType.FACEBOOK ? "" : headerLabel;
      this.primaryCommand = new ActionCommand2(LocalizedStrings.getString(270), "SEND");
      break;
    default:
      break;
    }

    this.primaryMenu = Layouts.createHeader(StyleManager.themeName, this.currentService, titleText);

    // The arguments become buildItems' title, tag, replyTo, body and count, in that order.
    buildItems(titleText, readLabel, readPrompt, headerLabel, readCount);

    setContainer(new ChoiceItem(null, this.backCommand));

    getPageView().setChildren(new Widget[] { this.primaryMenu, this.layout });
  }

  /**
   * Returns the author of the owner item or of the session record's details, as the id on Twitter
   * and the name elsewhere, or an empty string when no account data is found.
   */
  protected final String isLoadingStateActive()
  {
    String name = "";
    CachedImageSource auth = null;
    if (this.owner != null)
      auth = this.owner.getAccountInfo();
    else if (this.parentScreen2 != null)
      auth = this.parentScreen2.getDetails();
    if (auth != null) {
      if (this.currentService == SourceType.TWITTER)
        name = auth.getId();
      else
        name = auth.getName();
    }
    return name;
  }

  /**
   * Creates the header widgets, the extra reply field on Facebook and MySpace in modes 0 and 1,
   * the main tweetField with its inputForm, and then places a subset of them in a new PageList.
   */
  protected void buildItems(String title, String tag, String replyTo, String body, int count)
  {
    int length = 140;
    SingleSelectList subtitleItem = null;

    SingleSelectList aLayout = null;
    SingleSelectList bLayout = null;
    SingleSelectList headerItem = new SingleSelectList(UiTheme.iconPanelS);

    CompositeItem headerContainer = null;
    CompositeItem toolbarContainer = null;
    Object[] replyStyleStates = !this.compactLayout ? UiTheme.depthOneStyles : UiStyle.largeInputStates;

    // On Facebook and MySpace, modes 0 and 1 add a second 500-character reply field with its own
    // form; other modes show only the tag, plus the prompt line on MySpace.
    if ((this.currentService == SourceType.FACEBOOK) || (this.currentService == SourceType.MYSPACE)) {
      if (this.mode == 0) {
        headerItem.setItems(new ViewItem[] { new TextItem(new StringBuffer(String.valueOf(tag != null ? tag : "")).append(" ").toString(), UiTheme.outlineFrame) });

        this.replyItem = new SingleSelectList(UiTheme.iconPanelQ);
        this.replyItem.setFocusable(true);
        this.replyItem.setSelectionListener(this);

        String commandLabel = LocalizedStrings.getString(613);

        // Unlike mode 1, this list is focusable, and the command from its link reaches onCommand.
        this.replyItem.setItems(new ViewItem[] { new TextItem(new StringBuffer(String.valueOf(body != null ? body : "")).append("\n").toString(), UiTheme.blankFrame), new LinkItem(commandLabel, commandLabel, UiStyle.checkboxStyle) });

        headerContainer = new CompositeItem(UiTheme.dividerParams);
        headerContainer.addChild(headerItem);
        headerContainer.addChild(this.replyItem);

        this.replyField = new TextInputScreen(6, 500, ((ProfileRef)UiTheme.depthOneStyles[0]).position, "", this, title, this.content);

        this.secondaryForm = new MaskableTextItem(replyStyleStates, this.replyField);
        this.secondaryForm.setDisplayItems(new ViewItem[] { new TextItem(this.content) });

        aLayout = new SingleSelectList(UiTheme.iconPanelL);
        aLayout.setItems(new ViewItem[] { new TextItem(LocalizedStrings.getString(588), UiTheme.outlineFrame) });

        bLayout = new SingleSelectList(UiTheme.iconPanelL);
        bLayout.setItems(new ViewItem[] { new TextItem(LocalizedStrings.getString(383), UiTheme.outlineFrame) });
      }
      else if (this.mode == 1) {
        headerItem.setItems(new ViewItem[] { new TextItem(new StringBuffer(String.valueOf(tag != null ? tag : "")).append(" ").toString(), UiTheme.outlineFrame) });

        this.replyItem = new SingleSelectList(UiTheme.iconPanelQ);
        this.replyItem.setItems(new ViewItem[] { new TextItem(body != null ? body : "", UiTheme.blankFrame) });

        headerContainer = new CompositeItem(UiTheme.dividerParams);
        headerContainer.addChild(headerItem);
        headerContainer.addChild(this.replyItem);

        this.replyField = new TextInputScreen(6, 500, ((ProfileRef)UiTheme.depthOneStyles[0]).position, "", this, title, this.content);

        this.secondaryForm = new MaskableTextItem(replyStyleStates, this.replyField);
        this.secondaryForm.setDisplayItems(new ViewItem[] { new TextItem(this.content) });

        aLayout = new SingleSelectList(UiTheme.iconPanelL);
        aLayout.setItems(new ViewItem[] { new TextItem(LocalizedStrings.getString(588), UiTheme.outlineFrame) });

        bLayout = new SingleSelectList(UiTheme.iconPanelL);
        bLayout.setItems(new ViewItem[] { new TextItem(LocalizedStrings.getString(383), UiTheme.outlineFrame) });
      }
      else {
        headerItem.setItems(new ViewItem[] { new TextItem(new StringBuffer(String.valueOf(tag != null ? tag : "")).toString(), UiTheme.outlineFrame) });
        if (this.currentService == SourceType.MYSPACE)
        {
          subtitleItem = new SingleSelectList(UiTheme.mainPanel);
          subtitleItem.setItems(new ViewItem[] { new TextItem(replyTo != null ? replyTo : "", UiTheme.blankFrame) });
        }
      }
    }
    else {
      headerItem.setItems(new ViewItem[] { new TextItem(tag != null ? tag : "", UiTheme.outlineFrame), new TextItem(replyTo != null ? new StringBuffer(" ").append(replyTo).toString() : "", UiTheme.blankFrame) });

      this.countItem = new SingleSelectList(UiTheme.iconPanelT);
      // Remaining characters, floored at zero: a prefilled "@alice " of 7 characters shows 133.
      this.countItem.setItems(new ViewItem[] { new TextItem(new Integer(this.text.length() > 140 ? 0 : 140 - this.text.length()).toString()) });

      toolbarContainer = new CompositeItem(UiTheme.dividerParams);
      toolbarContainer.addChild(headerItem);
      toolbarContainer.addChild(this.countItem);
    }

    // Twitter limits the main field to 140 characters, every other service to 500.
    if (this.currentService == SourceType.TWITTER)
      length = 140;
    else {
      length = 500;
    }
    Object[] inputStyleStates = !this.compactLayout ? UiTheme.depthFourStyles : UiTheme.depthOneStyles;
    this.tweetField = new TextInputScreen(6, length, ((ProfileRef)inputStyleStates[0]).position, "", this, title, this.text);

    this.inputForm = new MaskableTextItem(inputStyleStates, this.tweetField);
    this.inputForm.setDisplayItems(new ViewItem[] { new TextItem(this.text) });

    if (!this.compactLayout)
      this.inputForm.setMultiline(true);
    this.layout = new PageList(new SoftKeyButton(1));

    this.layout.setPadding(0, StyleManager.genericMarginV, 0, StyleManager.genericMarginV);
    this.layout.setVisible(true);

    this.layout.setScrollStep(StyleManager.fontText.getHeight());
    this.layout.setWrapAround(false);

    // The second argument of setItemsSelecting is an index into the array; it points at inputForm
    // in every branch except mode 1, where it points at secondaryForm.
    if ((this.currentService == SourceType.FACEBOOK) || (this.currentService == SourceType.MYSPACE)) {
      if (this.mode == 1)
        this.layout.setItemsSelecting(new Widget[] { headerContainer, aLayout, this.secondaryForm, bLayout, this.inputForm }, 2);
      else if (count > 0) {
        if (subtitleItem != null)
          this.layout.setItemsSelecting(new Widget[] { headerItem, subtitleItem, this.optionItem, this.inputForm }, 3);
        else
          this.layout.setItemsSelecting(new Widget[] { headerItem, this.optionItem, this.inputForm }, 2);
      }
      else if (subtitleItem != null)
        this.layout.setItemsSelecting(new Widget[] { headerItem, subtitleItem, this.inputForm }, 2);
      else
        this.layout.setItemsSelecting(new Widget[] { headerItem, this.inputForm }, 1);
    }
    else
      this.layout.setItemsSelecting(new Widget[] { toolbarContainer, this.inputForm }, 1);
  }

  public final void onCommand(Object data)
  {
    // Reference comparison matches because every send command is built with the same "SEND"
    // literal, which Java interns.
    if (data == "SEND")
      send();
  }

  /**
   * Does nothing when the main field has no text or no session is bound to the current service;
   * the task built depends on mode and on whether owner or parentScreen2 is set.
   */
  private void send()
  {
    if (this.tweetField.notifyDevice() != null) {
      SessionManager session = SessionManager.connect();

      ServiceSession service = (ServiceSession)session.findBinding(this.currentService);
      if (service != null) {
        ServiceRequestTask task = null;
        if (this.owner != null) {
          switch (this.mode) {
          case 2:
          case 3:
            // Replies and retweets send only the main text together with the owner item.
            task = new ServiceRequestTask(this.tweetField.notifyDevice(), this.owner, this.currentService);
            break;
          case 1:
            // Type 2 request carrying the author id, the reply field text and the main text.
            task = new ServiceRequestTask(2, this.owner.getAccountInfo().getId(), this.replyField.notifyDevice(), this.tweetField.notifyDevice(), this.owner, this.currentService);

            break;
          case 4:
            // Type 0 request carrying the author name, the quoted label followed by the item text,
            // and the main text.
            task = new ServiceRequestTask(0, this.owner.getAccountInfo().getName(), new StringBuffer(String.valueOf(LocalizedStrings.getString(321))).append(" ").append(this.owner.getText()).toString(), this.tweetField.notifyDevice(), this.owner, this.currentService);

            break;
          case 5:
            Vector v = this.owner.getComments();
            if (v != null) {
              String ids = "";
              // Joins commenter names with commas: names a, b and c give "a,b,c", with no comma
              // after the last.
              for (int i = 0; i < v.size(); i++) {
                CachedImageSource id = (CachedImageSource)v.elementAt(i);
                ids = new StringBuffer(String.valueOf(ids)).append(id.getName()).toString();
                if (i < v.size() - 1) {
                  ids = new StringBuffer(String.valueOf(ids)).append(",").toString();
                }
              }

              task = new ServiceRequestTask(1, ids, new StringBuffer(String.valueOf(LocalizedStrings.getString(321))).append(" ").append(this.owner.getText()).toString(), this.tweetField.notifyDevice(), this.owner, this.currentService);
            }
            break;
          default:
            break;
          }

        }
        else if ((this.parentScreen2 != null) && (this.mode == 1)) {
          task = new ServiceRequestTask(2, this.parentScreen2.getDetails().getId(), this.replyField.notifyDevice(), this.tweetField.notifyDevice(), this.parentScreen2, this.currentService);
        }

        // Any other mode, or a parent record in a mode other than 1, leaves task null, so nothing
        // is queued.
        if (task != null)
          ActionQueue.getInstance().enqueue(task);
      }
    }
  }

  /**
   * On Twitter a focus change sends at once after writing the field's text back into it; on other
   * services, outside touch mode, the selection moves from secondaryForm to inputForm. The soft
   * key is refreshed in every case.
   */
  public final void onStateChanged(boolean focused)
  {
    if (focused) {
      if (this.currentService == SourceType.TWITTER) {
        this.tweetField.setText(this.tweetField.notifyDevice());
        send();
      }
      else if ((!TouchController.isTouchMode()) && (this.layout.getSelectedItem() == this.secondaryForm)) {
        this.layout.selectItemRef(this.inputForm);
      }
    }

    connect2();
  }

  /**
   * Modes 0 and 1 always take the primary command; modes 2 to 5 take it only while the main field
   * has text, and any other mode clears the left soft key.
   */
  public final void connect2()
  {
    ActionCommand2 command = null;
    switch (this.mode) {
    case 0:
    case 1:
      command = this.primaryCommand;
      break;
    case 2:
    case 3:
    case 4:
      if ((this.tweetField.notifyDevice() != null) && (this.tweetField.notifyDevice().length() > 0)) {
        command = this.primaryCommand;
      }
      break;
    case 5:
      if ((this.tweetField.notifyDevice() != null) && (this.tweetField.notifyDevice().length() > 0)) {
        command = this.primaryCommand;
      }
      break;
    }
    setLeftCommand(command);
  }

  /**
   * A command from the commenter link shows the names one per line in a popup, for example "a\nb"
   * for two commenters; the replyItem branch takes no action.
   */
  public final void onCommand(LayoutElement control, String commandID)
  {
    if ((this.optionItem != null) && (control.equals(this.optionItem.getModel())))
    {
      Vector v = this.owner.getComments();
      if (v != null) {
        String ids = "";
        for (int i = 0; i < v.size(); i++) {
          CachedImageSource id = (CachedImageSource)v.elementAt(i);
          ids = new StringBuffer(String.valueOf(ids)).append(id.getName()).toString();
          if (i < v.size() - 1) {
            ids = new StringBuffer(String.valueOf(ids)).append("\n").toString();
          }

        }

        PopupDialog popDialog = new PopupDialog(ids, 5, LocalizedStrings.getString(591), new ChoiceItem(new ActionCommand2(LocalizedStrings.getString(250), new RefreshTask2()), null));

        getUiManager().setCurrentScreen(popDialog);
      }
    }
    else if (this.replyItem != null) {
      // the comparison result is not used
      control.equals(this.replyItem.getModel());
    }
  }

  /**
   * Fixed type code that identifies this screen.
   */
  public final int getScreenType()
  {
    return 217;
  }
}
