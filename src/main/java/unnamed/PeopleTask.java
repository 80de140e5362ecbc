/*
 * Builds item menus for the MySpace source. run chooses a case by the id and reads the stored arg,
 * which is a SessionRecord for id 80 and a FeedItem for ids 5 and 83. The resulting
 * HorizontalPanel is shown only when one was built. The static block creates an ImageMenuItem for
 * a service switch without keeping it.
 */
package unnamed;

import impl.LocalizedStrings;

public final class PeopleTask extends ActionCommand
{
  private int id;
  private Object arg;
  private static final SourceType defaultSrc = SourceType.MYSPACE;

  static
  {
    new ImageMenuItem(
      new ServiceSwitchCommand(false, defaultSrc), 
      LocalizedStrings.getString(294) + 
      " " + defaultSrc.getDisplayName());
  }

  private PeopleTask(int id)
  {
    super(id, defaultSrc);
    this.id = id;
  }

  public PeopleTask(int id, Object arg) {
    this(id);
    this.arg = arg;
  }

  public final void run()
  {
    ImageMenuItem[] items = null;
    HorizontalPanel menu = null;
    switch (this.id)
    {
    case 2:
    case 4:
    case 81:
      // Ids 2, 4 and 81 share the menu from the inherited connect().
      menu = connect();
      break;
    case 80:
    {
      SessionRecord feed = (SessionRecord)this.arg;
      // A null record gives no items, so no panel is built and nothing is shown.
      if (feed != null)
        items = new ImageMenuItem[] { 
          new ImageMenuItem(
          NavigationTask.createPageTyped(217, feed, 1, defaultSrc, 1), 
          LocalizedStrings.getString(596)), 
          new ImageMenuItem(
          NavigationTask.createPageTyped(219, feed, 2, defaultSrc, 1), 
          LocalizedStrings.getString(597)) };
      if (items != null)
        menu = new HorizontalPanel(items, true);
      break;
    }
    case 5:
      items = buildItemMenu((FeedItem)this.arg);

      // A null or empty result from buildItemMenu leaves the screen unchanged.
      if ((items != null) && (items.length > 0))
        menu = new HorizontalPanel(items, true);
      break;
    case 83:
    {
      FeedItem feed = (FeedItem)this.arg;

      ImageMenuItem follow = null;
      if (feed != null) {
        follow = new ImageMenuItem(NavigationTask.createPageTyped(217, feed, 4, defaultSrc, 1), 
          LocalizedStrings.getString(583));
      }

      ImageMenuItem unfollow = null;
      // The unfollow item appears only when the feed has at least one comment. A null feed leaves
      // both slots null, yet the panel below is still built and shown.
      if ((feed == null) || (feed.getComments().size() == 0))
        unfollow = null;
      else {
        unfollow = new ImageMenuItem(NavigationTask.createPageTyped(217, feed, 5, defaultSrc, 1), 
          LocalizedStrings.getString(584));
      }

      menu = new HorizontalPanel(new ImageMenuItem[] { follow, unfollow }, true);
      break;
    }
    }

    if (menu != null)
      getUiManager().setCurrentScreen(menu);
  }
}
