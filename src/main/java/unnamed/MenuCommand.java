/*
 * Builds a popup menu for the application source and shows it. run selects a HorizontalPanel of
 * image menu items by the id given at construction and passes it to the UI manager. An id with no
 * case, or case 43 without a Facebook binding, leaves menu null, so the current screen stays.
 * Several ids read each service's login state from SessionManager bindings to decide which items
 * appear. The arg passed to the public constructor is discarded.
 */
package unnamed;

import impl.LocalizedStrings;

public final class MenuCommand extends ActionCommand
{
  private int id;
  /**
   * Every command built by this class, and the item commands it creates, use the APP source.
   */
  private static final SourceType src = SourceType.APP;

  private MenuCommand(int id)
  {
    super(id, src);
    this.id = id;
  }

  public MenuCommand(int id, Object arg) {
    // arg is not stored, so run depends on the id alone.
    this(id);
  }

  public final void run()
  {
    HorizontalPanel menu = null;
    switch (this.id)
    {
    case 1:
      // This is the only case that passes the extra layout arguments -1, 1 and false to the panel.
      menu = new HorizontalPanel(new ImageMenuItem[] { loginCommand, settingsCommand }, -1, 1, false);

      break;
    case 2:
      menu = new HorizontalPanel(new ImageMenuItem[] { pollCommand, helpCommand });
      break;
    case 3:
      menu = new HorizontalPanel(new ImageMenuItem[] { feedbackCommand, logoutCommand, infoCommand, helpCommand, pollCommand });

      break;
    case 40:
      // Id 40 uses the menu that connect() returns, which the superclass provides.
      menu = connect();
      break;
    case 41:
      // Id 41 shows the same five items as id 3.
      menu = new HorizontalPanel(new ImageMenuItem[] { feedbackCommand, logoutCommand, infoCommand, helpCommand, pollCommand });

      break;
    case 13:
      menu = buildLogLevelMenu();
      break;
    case 43:
      SessionHandler fbBinding = null;
      // A menu is built only when a Facebook binding exists. The binding is tested but not used
      // further.
      if ((fbBinding = SessionManager.connect().findBinding(SourceType.FACEBOOK)) != null) {
        menu = new HorizontalPanel(new ImageMenuItem[] { feedbackCommand, logoutCommand, infoCommand, helpCommand, pollCommand });
      }

      break;
    case 44:
      // The loop stops at the first listed service whose login state is not Kind.second and sets
      // the flag true. With states [second, first], it becomes true at index 1. Each listed
      // service needs a binding, or getSession throws NullPointerException.
      boolean allLogged = false;
      SourceType[] list = SessionManager.connect().getStates();
      for (int i = 0; i < list.length; i++) {
        if (SessionManager.connect().findBinding(list[i]).getSession().getLoginState() != Kind.second)
        {
          allLogged = true;
          break;
        }
      }
      // When the flag is true, the second slot is an item for command 60. Otherwise that slot is
      // null between feedback and poll.
      menu = new HorizontalPanel(new ImageMenuItem[] { feedbackCommand, 
        allLogged ? 
        new ImageMenuItem(
        create(60, src), 
        LocalizedStrings.getString(318), true) : null, 
        pollCommand, helpCommand });
      break;
    case 51:
      menu = new HorizontalPanel(new ImageMenuItem[] { 
        new ImageMenuItem(
        new ServiceSwitchCommand(true, src), 
        LocalizedStrings.getString(251)), loginCommand });

      break;
    case 52:
      ImageMenuItem[] items = null;
      // When the data-charges screen is not needed, the menu has three entries. Otherwise a page-9
      // entry is inserted after ACCEPT, which makes four.
      if (!AppUtil.shouldShowDataChargesScreen())
        items = new ImageMenuItem[] { new ImageMenuItem("ACCEPT", 
          LocalizedStrings.getString(283)), 
          new ImageMenuItem(new ServiceSwitchCommand(true, src), 
          LocalizedStrings.getString(251)), loginCommand };

      else {
        items = new ImageMenuItem[] { new ImageMenuItem("ACCEPT", 
          LocalizedStrings.getString(283)), new ImageMenuItem(
          NavigationTask.createPage(9, src, 1), 
          LocalizedStrings.getString(304)), new ImageMenuItem(
          new ServiceSwitchCommand(true, src), 
          LocalizedStrings.getString(251)), loginCommand };
      }

      menu = new HorizontalPanel(items);

      break;
    case 53:
      menu = new HorizontalPanel(new ImageMenuItem[] { 
        new ImageMenuItem(
        NavigationTask.createPage(10, src, 1), 
        LocalizedStrings.getString(304)), 
        new ImageMenuItem(new ServiceSwitchCommand(true, src), 
        LocalizedStrings.getString(251)), loginCommand });

      break;
    case 60:
      // Each of the four services gets a slot that is null when its login state is Kind.second.
      // AOL and GTalk open page 2, Facebook runs a TypeResultTask, and Mail opens page 27. All
      // four bindings must exist, or the lookup throws.
      menu = new HorizontalPanel(new ImageMenuItem[] { 
        SessionManager.connect().findBinding(SourceType.AOL).getSession().getLoginState() == Kind.second ? 
        null : new ImageMenuItem(
        NavigationTask.createPage(2, SourceType.AOL, 1), 
        SourceType.AOL.getDisplayName()), 
        SessionManager.connect().findBinding(SourceType.GTALK).getSession().getLoginState() == Kind.second ? 
        null : 
        new ImageMenuItem(
        NavigationTask.createPage(2, SourceType.GTALK, 1), 
        SourceType.GTALK.getDisplayName()), 
        SessionManager.connect().findBinding(SourceType.FACEBOOK).getSession().getLoginState() == Kind.second ? 
        null : 
        new ImageMenuItem(
        new TypeResultTask(SourceType.FACEBOOK), 
        SourceType.FACEBOOK.getDisplayName()), 
        SessionManager.connect().findBinding(SourceType.MAIL).getSession().getLoginState() == Kind.second ? 
        null : 
        new ImageMenuItem(
        NavigationTask.createPage(27, SourceType.MAIL, 1), 
        SourceType.MAIL.getDisplayName()) });
    }

    // A null menu means no case produced one, and the screen is left unchanged.
    if (menu != null)
      getUiManager().setCurrentScreen(menu);
  }
}
