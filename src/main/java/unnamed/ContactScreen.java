/*
 * Shows a service's inbox as a list whose top row is a composite built in setupViews, with a
 * header holding the profile image, label and body plus a text input. The service's menu is set as
 * the container in the constructor. setupViews must assign headerItem before it calls
 * isLoadingStateActive, which fills the header from the session's MailboxAccess. Text entered in
 * the input reaches onStateChanged and is queued as a ConnectTask. getExtraItems reloads the inbox
 * from the ServiceSession each time before building the rows.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import impl.LocalizedStrings;
import impl.StyleManager;

public final class ContactScreen extends BaseListScreen
  implements StateChangeListener
{
  private CompositeItem2 headerItem;
  private TextInputScreen navigator;
  private MaskableTextItem list;

  public ContactScreen(SourceType source)
  {
    super(source, true, true);
    // The service's menu, as on its inbox.
    setContainer(new ChoiceItem(null, new ActionCommand2(LocalizedStrings.getString(276), ActionCommand.create(81, currentService))));
  }

  public final void setupViews()
  {
    // The theme name is compared without regard to case, so "defrog" also selects the DeFrog
    // layout parameters.
    footerItem = new CompositeItem("DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.inputRowC : UiTheme.accentParams);

    // Element 0 must be a ProfileRef, because its position places the input below. The whole array
    // is also handed to MaskableTextItem.
    Object[] params = Layouts.getThemeFields(StyleManager.themeName);

    String title = LocalizedStrings.getString(582);

    // The same localized title is passed twice, and this screen is passed as the listener
    // argument, which matches its StateChangeListener interface.
    navigator = new TextInputScreen(6, 500, 
      ((ProfileRef)params[0]).position, title, this, title, "");

    list = new MaskableTextItem(params, navigator);
    list.setVisible(true);

    // The header's first layout parameter follows the same theme test as the footer, so both
    // switch together.
    if ("DeFrog".equalsIgnoreCase(StyleManager.themeName)) {
      headerItem = new CompositeItem2(MainLayout.chipRow, UiTheme.titleLabel, UiTheme.toggleOnPanel,
        null, null, false, true, true, false, false, false);
    }
    else {
      headerItem = new CompositeItem2(UiTheme.iconParamsH, UiTheme.titleLabel, UiTheme.toggleOnPanel,
        null, null, false, true, true, false, false, false);
    }

    ((CompositeItem)footerItem).addChild(headerItem);

    ((CompositeItem)footerItem).addChild(list);
    // This has to run after headerItem is assigned above, because it calls setTextContent and
    // setItems on the header and would throw NullPointerException if the header were still null.
    isLoadingStateActive();
    footerItem.setVisible(true);
    footerItem.setEnabled(false);
  }

  public final void onStateChanged(boolean isLoading)
  {
    // notifyDevice is read before the field is cleared. A null or empty result enqueues nothing,
    // and the input is emptied in both branches.
    if (isLoading) {
      String text = navigator.notifyDevice();
      navigator.setText("");
      if ((text != null) && (text.length() > 0)) {
        ActionQueue.getInstance().enqueue(new ConnectTask(text, null, currentService));
      }
    }
    else {
      navigator.setText("");
    }
  }

  /**
   * Requires a binding for currentService that is a ServiceSession whose connection is a
   * MailboxAccess. Otherwise a cast or null dereference fails.
   */
  public final void isLoadingStateActive()
  {
    MailboxAccess user = (MailboxAccess)((ServiceSession)SessionManager.connect().findBinding(currentService)).getSession().getConnection();

    // If the connection returns no image at the profile size for this service, the service icon is
    // used instead, so the header always gets an image argument.
    Image img = (Image)user.getCell(StyleManager.getProfileImageWidth(currentService), StyleManager.getProfileImageHeight(currentService));

    if (img == null) {
      img = StyleManager.getServiceIcon(currentService, true);
    }
    String title = user.getLabel();
    String subtitle = user.getBody();
    TextItem t1 = new TextItem(title + "\n", UiTheme.blankFrame);
    ViewItem t2 = new TextItem(subtitle);
    headerItem.setTextContent(img);

    ViewItem[] items = { 
      t1, 
      t2 };

    headerItem.setItems(items);
    headerItem.setVisible(false);

    footerItem.connect();
  }

  /**
   * If no binding exists for currentService, items keeps its previous value rather than being
   * cleared.
   */
  public final void loadItems() {
    ServiceSession service = 
      (ServiceSession)SessionManager.connect().findBinding(currentService);
    if (service != null) {
      items = service.getInbox();
    }
  }

  /**
   * Drops the header reference.
   */
  public final void destroy()
  {
    headerItem = null;
  }

  /**
   * The header and input are the first row of the list, above the wall.
   */
  public final boolean hasFooterItem()
  {
    return true;
  }

  public final ChatItem[] getExtraItems()
  {
    // The inbox is refetched on every call, so the rows always reflect the session's current
    // inbox.
    loadItems();
    return buildFeedRows();
  }

  public final void onCommand(Object command)
  {
  }

  public final int getScreenType()
  {
    return 221;
  }
}
