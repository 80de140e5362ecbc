/*
 * Shows one service's notifications as a selectable list under a top menu and a service tab bar.
 * Entries come from the service session only while it is online. The selected row, taken from
 * cursor.getVisibleCount(), is opened by key 6 or by isMultiline through a navigation task on the
 * ActionQueue. The left soft key offers an options command only when a row can be selected, and
 * that command queues action 83 for the selected item. Rows show the sender name and text, plus a
 * relative time on screens wider than 176 pixels.
 */
package unnamed;

import impl.DeviceConfig;
import impl.LocalizedStrings;
import impl.StyleManager;

import javax.microedition.lcdui.Image;

public class OptionsScreen2 extends AbstractItemList implements CommandListener2, Focusable
{
  private ActionCommand2 menuCommand;
  /**
   * Its command object is the literal "OPTIONS", which onCommand matches by reference.
   */
  private ActionCommand2 optionsCommand = new ActionCommand2(LocalizedStrings.getString(386), "OPTIONS");

  public OptionsScreen2(SourceType connectionMode)
  {
    this.currentService = connectionMode;

    this.topMenu = getCarousselManager().connect();
    this.bottomMenu = ServiceTabFactory.getInstance().getPolicy(this.currentService);
    // The tab bar is placed directly below the top menu.
    this.bottomMenu.setPosition(0, this.topMenu.getHeight());

    this.menuCommand = new ActionCommand2(LocalizedStrings.getString(276), ActionCommand.create(81, this.currentService));
    setContainer(new ChoiceItem(null, this.menuCommand));

    // Child order is top menu, tab bar, then cursor.
    getPageView().setChildren(new Widget[] { this.topMenu, this.bottomMenu, this.cursor });
    // Loads the entries before resetSize so the first layout has rows.
    updateSwipeActive(false);
    resetSize();
  }

  public final void initLayout(ScreenBase ctx, boolean swipeFromRight)
  {
    super.initLayout(ctx, swipeFromRight);
    if (swipeFromRight)
    {
      // On a swipe from the right, the tab matching the current service is selected; other
      // services keep their tab.
      if (this.currentService == SourceType.FACEBOOK)
        this.bottomMenu.setPage(ServiceTabs.FACEBOOK);
      else if (this.currentService == SourceType.MYSPACE) {
        this.bottomMenu.setPage(ServiceTabs.MYSPACE);
      }
    }
    // Refreshes the left soft key for the list just laid out.
    notifyDevice();
  }

  public final String[] getLoadingSteps()
  {
    return BaseScreen2.loadingTexts;
  }

  public final void updateSwipeActive(boolean direction)
  {
    SessionManager manager = SessionManager.connect();
    SessionHandler service = manager.findBinding(this.currentService);

    // Entries are replaced only while ONLINE; otherwise the previous entries are refreshed. The
    // binding must be a ServiceSession.
    if ((service != null) && (service.getSession().getStatus() == ConnectionState.ONLINE)) {
      ServiceSession mySpaceSvc = (ServiceSession)service;
      setItems(mySpaceSvc.getNotifications());
    }
    // The cursor is refreshed even when entries were not replaced.
    refreshCursor();

    super.updateSwipeActive(direction);
  }

  public final boolean onKeyCommand(int keyEvent)
  {
    switch (keyEvent) {
    case 6:
      // cursor.getVisibleCount() serves as the selected row index here and in every other
      // selection path of this screen.
      int selIndex = this.cursor.getVisibleCount();
      buildNewlines(selIndex);
      return true;
    }
    return super.onKeyCommand(keyEvent);
  }

  public final int connect()
  {
    return 11;
  }

  private boolean buildNewlines(int index)
  {
    if (isValidIndex(index))
    {
      // Queues page 212 with the full item list and the chosen index. An invalid index queues
      // nothing.
      ActionQueue.getInstance().enqueue(NavigationTask.createPageTyped(212, getItems(), index, this.currentService, 1));
    }
    // Always returns false, whether or not a task was queued.
    return false;
  }

  public void notifyDevice()
  {
    // Pointer-only devices, an empty list or a negative index hide the left action.
    if ((DeviceConfig.isPointerOnly()) || (getItemCount() <= 0) || (this.cursor.getVisibleCount() < 0)) {
      getContainer().setLeftAction((ActionCommand2)null);
    }
    else
      getContainer().setLeftAction(this.optionsCommand);
  }

  public ProfileRef getFontStyle()
  {
    return UiTheme.optionPanelB;
  }

  public final LayoutParams getParams()
  {
    return UiTheme.iconParamsF;
  }

  public TextView[] scrollActive(int index)
  {
    // An empty list or an invalid index produces blank strings instead of reading item fields.
    boolean isEmpty = getItemCount() == 0;
    boolean isUnselected = !isValidIndex(index);
    FeedItem item = (FeedItem)getItem(index);

    String roomTag = (isEmpty) || (isUnselected) ? "" : item.getAccountInfo().getName();
    String message = (isEmpty) || (isUnselected) ? "" : item.getText();
    String time = (isEmpty) || (isUnselected) ? "" : AppUtil.formatRelativeDate(item.getTimestamp());

    TextView mainInfo = new TextView(UiTheme.iconPanelF);
    // The name line ends with a newline, so the message starts on its own line in the same view.
    mainInfo.setRuns(new ViewItem[] { new TextItem(new StringBuffer(String.valueOf(roomTag != null ? roomTag : "")).append("\n").toString(), UiTheme.iconFrameA), new TextItem(message != null ? message : "") });

    // Screens 176 pixels wide or narrower get only the main view, without the time.
    if (StyleManager.screenPixelWidth <= 176)
    {
      return new TextView[] { mainInfo };
    }

    TextView subInfo = new TextView();
    subInfo.setRuns(new ViewItem[] { new TextItem(time != null ? time : "", UiTheme.iconFrameB) });

    return new TextView[] { mainInfo, subInfo };
  }

  public final ChatItem createItem(int index)
  {
    ChatItem item = super.createItem(index);

    if ((isValidIndex(index)) && (((FeedItem)getItem(index)) != null))
    {
      // Only items that are not yet loaded are passed 16 as the first argument, which sets them
      // apart from loaded ones.
      if (((FeedItem)getItem(index)).isLoaded())
        item.getContainer().setStateBits(0, 16);
      else {
        item.getContainer().setStateBits(16, 16);
      }
    }
    return item;
  }

  public final void onCommand(Object command)
  {
    // Reference comparison works because the command holds the same interned string literal.
    if (command == "OPTIONS") {
      FeedItem feedItem = (FeedItem)getItem(this.cursor.getVisibleCount());
      ActionQueue.getInstance().enqueue(ActionCommand.createFor(83, feedItem, this.currentService));
    }
  }

  public final String getRowTitle(int index)
  {
    return null;
  }

  public final boolean isMultiline()
  {
    // Opening the selected row is a side effect here; the result is always false.
    boolean consumed = buildNewlines(this.cursor.getVisibleCount());
    return consumed;
  }

  public final int getScreenType()
  {
    return 303;
  }

  public Image getRowImage(int i)
  {
    return null;
  }

  public final ViewItem[] getRowTexts(int i)
  {
    return null;
  }

  public final boolean usesIcons()
  {
    return true;
  }

  public final boolean isReady()
  {
    return true;
  }
}
