/*
 * Runs a Facebook menu action chosen by its command type: type 5 builds a menu for the FeedItem
 * payload and shows it as a panel, while types 2, 54 and 81 show the panel returned by connect.
 * Any other type shows nothing.
 */
package unnamed;

import impl.LocalizedStrings;

public final class MenuActionTask extends ActionCommand
{
  private int commandType;
  private Object payload;
  private static final SourceType MODE = SourceType.FACEBOOK;

  static { new ImageMenuItem(NavigationTask.createPage(3, MODE, 1), LocalizedStrings.getString(295));
    new ImageMenuItem(new ServiceSwitchCommand(false, MODE), new StringBuffer(String.valueOf(LocalizedStrings.getString(294))).append(" ").append(MODE.getDisplayName()).toString());

    new ImageMenuItem(new ConnectTask("", MODE), "Clear");
  }

  private MenuActionTask(int rid)
  {
    super(rid, MODE);
    this.commandType = rid;
  }

  public MenuActionTask(int rid, Object payload)
  {
    this(rid);
    this.payload = payload;
  }

  public final void run()
  {
    HorizontalPanel panel = null;

    switch (this.commandType) {
    case 5:
      ImageMenuItem[] mi = buildItemMenu((FeedItem)this.payload);
      if ((mi != null) && (mi.length > 0))
        panel = new HorizontalPanel(mi, true);
      break;
    case 2:
    case 54:
    case 81:
      panel = connect();
    }

    if (panel != null)
      getUiManager().setCurrentScreen(panel);
  }
}
