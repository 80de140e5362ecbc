/*
 * Keeps a named group of RSS entries, merges incoming items into it and attaches one cached image
 * to every entry. syncEntries adds items with new names, enforces the item limit across all
 * groups, sorts and trims to the page size. loadImages requests the image, and an immediate cache
 * hit or the later onEvent callback hands it to setData, which tags each entry. Every access to
 * the entries vector is synchronized on it, and removals ask the RSS service to rebuild its feed
 * items.
 */
package unnamed;

import impl.StyleManager;

import java.util.Vector;

public final class ImageGroup
  implements ResultListener
{
  /**
   * Set once the cache callback arrives, so getData stops requesting the image even when the
   * result is null.
   */
  private boolean loaded = false;
  private Object data = null;
  private String cacheKey = "";
  private String name = "";
  private String description = "";
  private ItemGroup callback = null;
  private Vector entries = new Vector(20);
  private boolean suspended = false;

  public ImageGroup(String key, String name, String description, Vector original, ItemGroup callback)
  {
    // name starts empty, so the argument is always taken; syncEntries then runs while data is
    // still null, so the first entries stay untagged until an image arrives.
    if (this.name.length() == 0) {
      this.name = name;
    }
    this.description = description;
    this.callback = callback;
    syncEntries(original);
    this.cacheKey = key;
  }

  public final String getName() {
    return this.name;
  }

  public final String getDisplayName()
  {
    if (this.name.length() == 0) {
      return "";
    }
    return this.name;
  }

  public final String getDescription() {
    return this.description;
  }

  /**
   * Returns a new vector so callers can iterate without holding the lock; later additions or
   * removals in the group do not show in it.
   */
  public final Vector getEntries() {
    synchronized (this.entries) {
      Vector v = new Vector(this.entries.size());
      for (int i = 0; i < this.entries.size(); i++) {
        v.addElement((RssEvent)this.entries.elementAt(i));
      }

      return v;
    }
  }

  public final ItemGroup getCallback() {
    return this.callback;
  }

  public final boolean removeEntry(RssEvent item) {
    boolean flag = false;
    synchronized (this.entries) {
      flag = this.entries.removeElement(item);
    }

    // The rebuild runs after the lock is released.
    SessionManager session = SessionManager.connect();

    RssService service = (RssService)session.findBinding(SourceType.RSS);
    if (service != null) {
      service.rebuildFeedItems();
    }

    return flag;
  }

  public final void clearEntries() {
    synchronized (this.entries) {
      this.entries.removeAllElements();
    }

    SessionManager session = SessionManager.connect();
    RssService service = (RssService)session.findBinding(SourceType.RSS);
    if (service != null)
      service.rebuildFeedItems();
  }

  public final void shutdown()
  {
    this.suspended = false;
    synchronized (this.entries) {
      if (this.entries != null) {
        // Walks backwards so that removing index i never shifts an entry not yet visited.
        for (int i = this.entries.size() - 1; i > -1; i--) {
          RssEvent item = (RssEvent)this.entries.elementAt(i);
          item.clear();
          this.entries.removeElementAt(i);
        }
      }
    }
  }

  public final int countActive()
  {
    synchronized (this.entries) {
      int idx = 0;
      for (int i = 0; i < this.entries.size(); i++) {
        RssEvent evt = (RssEvent)this.entries.elementAt(i);
        if (evt.isEnabled()) {
          idx++;
        }
      }
      return idx;
    }
  }

  public final void syncEntries(Vector original)
  {
    synchronized (this.entries) {
      // Tags entries that still have no image, once data has arrived.
      if (this.data != null) {
        for (int i = 0; i < this.entries.size(); i++) {
          RssEvent newItem = (RssEvent)this.entries.elementAt(i);
          if (newItem.getTag() == null) {
            newItem.setTag(this.data);
          }
        }
      }
      RssEvent oldItem = null;
      for (int i = 0; i < original.size(); i++) {
        EventItem newItem = (EventItem)original.elementAt(i);
        boolean isNew = true;
        for (int j = 0; j < this.entries.size(); j++) {
          oldItem = (RssEvent)this.entries.elementAt(j);
          // Items are matched by name only; a known name is skipped even if its other fields
          // changed.
          if (oldItem.getName().equals(newItem.getName())) {
            isNew = false;
            break;
          }
        }

        if (isNew) {
          SessionManager session = SessionManager.connect();

          RssService s = (RssService)session.findBinding(SourceType.RSS);
          if (s != null) {
            int maxNS = s.getMaxItems();
            if (this.entries.size() > 0) {
              // drop the oldest entry once all groups together exceed the limit
              int remNS = 0;
              Vector v = s.getUniqueItems();
              for (int j = 0; j < v.size(); j++) {
                ImageGroup ni = (ImageGroup)v.elementAt(j);
                remNS += ni.getEntries().size();
              }

              // The count covers every group the service lists and is taken before the new entry
              // is added: with a limit of 50 and 51 entries in total, this group's entry at index
              // 0 is dropped.
              if (remNS > maxNS) {
                this.entries.removeElementAt(0);
              }
            }
          }

          // The incoming timestamp is scaled by 1000, so 60 becomes 60000.
          RssEvent entry = new RssEvent(newItem.getName(), 1000L * newItem.getTimestamp(), newItem.getTitle(), newItem.getSummary(), newItem.getLink(), this.data, this);

          this.entries.addElement(entry);
        }
      }

      if (this.entries.size() > 0) {
        InsertionSorter sorter = new InsertionSorter(new NumericComparator());
        sorter.insertionSort(this.entries, 1);
      }

      SessionManager session = SessionManager.connect();

      LoginSession loginSession = (LoginSession)session.notifyDevice();
      int maxNS = loginSession.getMaxPageSize();

      // Trims from the end down to the login session's page size: with 25 entries and a size of
      // 20, indices 24 down to 20 are removed.
      if (this.entries.size() > maxNS)
        for (int i = this.entries.size() - 1; i >= maxNS; i--)
          this.entries.removeElementAt(i);
    }
  }

  public final void loadImages()
  {
    SessionManager.connect().getScreen();
    int iw = StyleManager.getProfileImageWidth(SourceType.RSS);

    SessionManager.connect().getScreen();
    int ih = StyleManager.getProfileImageHeight(SourceType.RSS);

    // Without a cache key no image is requested and data stays null.
    if ((this.cacheKey != null) && (this.cacheKey.length() > 0)) {
      ImageCache cache = ImageCache.getInstance();

      Object objcache = cache.fetchImage("IMAGES_RMS_STATIC_V1", this.cacheKey, this, iw, ih, SourceType.RSS);
      // A non-null result is applied at once; otherwise the image arrives later through onEvent.
      if (objcache != null)
        setData(objcache);
    }
  }

  public final void onEvent(String topic, Object data)
  {
    this.loaded = true;
    setData(data);
  }

  private void setData(Object data) {
    this.data = data;
    if (data != null)
      synchronized (this.entries) {
        for (int i = 0; i < this.entries.size(); i++) {
          RssEvent ni = (RssEvent)this.entries.elementAt(i);
          ni.setTag(this.data);
        }
      }
  }

  public final void onComplete()
  {
    SessionManager session = SessionManager.connect();

    RssService service = (RssService)session.findBinding(SourceType.RSS);
    // Feeds are requested again only once an image is present.
    if ((service != null) && (this.data != null))
      service.requestFeeds(RefreshFlags.REFRESH_NEWS_CHANNELS, "");
  }

  public final boolean isReady()
  {
    return true;
  }

  /**
   * Loads lazily: a call made before any image or callback starts a request, which can set data
   * before this returns.
   */
  public final Object getData() {
    if ((this.data == null) && (!this.loaded)) {
      loadImages();
    }
    return this.data;
  }

  /**
   * The paused flag is only stored and reported here; shutdown also clears it.
   */
  public final void pause() {
    this.suspended = true;
  }

  public final void resume() {
    this.suspended = false;
  }

  public final boolean isPaused() {
    return this.suspended;
  }
}
