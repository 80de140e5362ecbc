/*
 * Builds the feed-switching control and the icon sets for each service that currently has a
 * binding, then handles feed selection. notifyDevice must run first. It creates a Carousel, or a
 * MenuLayout for the DeFrog theme, and fills two mappings between a network index from
 * indexOfNetwork (0 to 6) and its slot, assigned in ascending index order. loaded and slotIndex
 * are keyed by network index; iconSlot and the static icon arrays are keyed by slot. selectFeed
 * and onFeedTab take network indexes, toggle tab activity and enqueue the matching navigation
 * page.
 */
package unnamed;

import impl.StyleManager;
import javax.microedition.lcdui.Image;

public final class ServiceIcons extends ManagerAccess {

    public static Image[] FEED_ICONS;
    public static Image[] FEED_ICONS_GRAY;
    private Carousel service;
    /**
     * Keyed by network index, 7 entries each: whether the network got a slot, and which slot it
     * got, with -1 for none.
     */
    private boolean loaded[];
    private int slotIndex[];
    /**
     * Keyed by slot, giving the network index shown in that slot.
     */
    private int iconSlot[];
    /**
     * Last index passed to selectFeed; starts at -1 so the first call always acts.
     */
    private int selected = -1;

    public ServiceIcons() {
    }

    public final Carousel connect() {
        return service;
    }

    /**
     * Keeps an existing control but rebuilds every mapping and icon on each call, then calls
     * service.initialize().
     */
    public final void notifyDevice() {
        if (service == null) {
            if ("DeFrog".equalsIgnoreCase(StyleManager.themeName)) {
                service = new MenuLayout(this);
            } else {
                service = new Carousel(this);
            }
        }
        if (loaded == null) {
            loaded = new boolean[7];
        }
        if (slotIndex == null) {
            slotIndex = new int[7];
        }
        // Resets each network to unloaded and unslotted before rescanning.
        for (int i = 0; i < loaded.length; i++) {
            loaded[i] = false;
            slotIndex[i] = -1;
        }
        SourceType types[] = SessionManager.connect().getStates();
        boolean present[] = new boolean[7];
        int count = 0;
        for (int n = 0; n < types.length; n++) {
            SourceType type;
            if ((type = types[n]) == null) {
                continue;
            }
            SessionHandler state;
            if ((state = SessionManager.connect().findBinding(type)) == null) {
                continue;
            }
            int index;
            // Only types with a binding count, and each network index only once; 666 for an
            // unmapped type fails the bound test and is skipped.
            if ((index = indexOfNetwork(type)) <= present.length && !present[index]) {
                present[index] = true;
                count++;
            }
        }

        // Slots follow ascending network index. Example: with FACEBOOK (2) and TWITTER (5)
        // present, networks is {2, 5}, so slotIndex[2]=0, slotIndex[5]=1 and iconSlot={2, 5}.
        int networks[] = new int[count];
        int next = 0;
        for (int index = 0; index < present.length; index++) {
            if (present[index]) {
                networks[next] = index;
                next++;
            }
        }

        if (networks != null) {
            // These three are allocated whenever their size differs from this call's network
            // count. The icon arrays are static and shared across instances.
            if (iconSlot == null || iconSlot.length != networks.length) {
                iconSlot = new int[networks.length];
            }
            if (FEED_ICONS == null || FEED_ICONS.length != networks.length) {
                FEED_ICONS = new Image[networks.length];
            }
            if (FEED_ICONS_GRAY == null || FEED_ICONS_GRAY.length != networks.length) {
                FEED_ICONS_GRAY = new Image[networks.length];
            }
            for (int slot = 0; slot < networks.length; slot++) {
                int network;
                if ((network = networks[slot]) == -1 || loaded[network]) {
                    continue;
                }
                loaded[network] = true;
                slotIndex[network] = slot;
                iconSlot[slot] = network;
                Image[] images = FEED_ICONS;
                switch (network) {
                    case 0:
                        images[slot] = StyleManager.getImage("service/rss.png");
                        break;
                    case 2:
                        images[slot] = StyleManager.getImage("service/sn_facebook.png");
                        break;
                    case 3:
                        images[slot] = StyleManager.getImage("service/home.png");
                        break;
                    case 5:
                        images[slot] = StyleManager.getImage("service/sn_twitter.png");
                        break;
                    case 6:
                        images[slot] = StyleManager.getImage("service/sn_myspace.png");
                        break;
                    default:
                        images[slot] = StyleManager.getImage("service/home.png");
                        break;
                }
                // Gray icons are desaturated copies of the coloured ones, except for other
                // indexes, which load home_gray.png directly.
                Image[] grayImages = FEED_ICONS_GRAY;
                switch (network) {
                    case 0:
                        grayImages[slot] = PanelRenderer.toGrayscale(StyleManager.getImage("service/rss.png"), 1.0);
                        break;
                    case 2:
                        grayImages[slot] = PanelRenderer.toGrayscale(StyleManager.getImage("service/sn_facebook.png"), 1.0);
                        break;
                    case 3:
                        grayImages[slot] = PanelRenderer.toGrayscale(StyleManager.getImage("service/home.png"), 1.0);
                        break;
                    case 5:
                        grayImages[slot] = PanelRenderer.toGrayscale(StyleManager.getImage("service/sn_twitter.png"), 1.0);
                        break;
                    case 6:
                        grayImages[slot] = PanelRenderer.toGrayscale(StyleManager.getImage("service/sn_myspace.png"), 1.0);
                        break;
                    default:
                        grayImages[slot] = StyleManager.getImage("service/home_gray.png");
                        break;
                }
            }

        }
        service.initialize();
    }

    /**
     * The numbering skips 1 and 4; any other type returns 666, which lies outside every array
     * here.
     */
    public static int indexOfNetwork(SourceType type) {
        if (type == SourceType.RSS) {
            return 0;
        }
        if (type == SourceType.FACEBOOK) {
            return 2;
        }
        if (type == SourceType.HOME) {
            return 3;
        }
        if (type == SourceType.TWITTER) {
            return 5;
        }
        if (type == SourceType.MYSPACE) {
            return 6;
        } else {
            return 666;
        }
    }

    /**
     * Returns false before notifyDevice or for an index of 7 or more; a negative index is not
     * checked and throws.
     */
    public final boolean isLoaded(int type) {
        if (loaded != null && type < loaded.length) {
            return loaded[type];
        } else {
            return false;
        }
    }

    /**
     * Same bounds rule as isLoaded, returning -1 when no slot is known.
     */
    public final int getSlot(int i) {
        if (slotIndex != null && i < slotIndex.length) {
            return slotIndex[i];
        } else {
            return -1;
        }
    }

    /**
     * Maps a slot back to its network index; returns -1 before notifyDevice or past the slot
     * count.
     */
    public final int getIconSlot(int i) {
        if (iconSlot != null && i < iconSlot.length) {
            return iconSlot[i];
        } else {
            return -1;
        }
    }

    /**
     * Does nothing when i repeats the last selection. Indexes 1 and 2 map to FACEBOOK, 4 and 5 to
     * TWITTER, and unlisted ones to UNKNOWN. For each tab of that type, the active item is turned
     * on for the first tab and off for the rest. selected is updated even when no tabs exist.
     */
    public final void selectFeed(int i) {
        if (i != selected) {
            selected = i;
            ServiceTabFactory.getInstance();
            SourceType type;
            BaseScreen2[] tabs;
            switch (i) {
                case 0:
                    type = SourceType.RSS;
                    break;
                case 2:
                case 1:
                    type = SourceType.FACEBOOK;
                    break;
                case 4:
                case 5:
                    type = SourceType.TWITTER;
                    break;
                case 6:
                    type = SourceType.MYSPACE;
                    break;
                case 3:
                    type = SourceType.HOME;
                    break;
                default:
                    type = SourceType.UNKNOWN;
                    break;
            }
            if ((tabs = ServiceTabFactory.getTabs(type)) != null) {
                for (int j = 0; j < tabs.length; j++) {
                    AbstractSelectableItem selectable;
                    if ((selectable = tabs[j].getActiveItem()) != null) {
                        selectable.setActive(j == 0);
                    }
                }

                return;
            }
        }
    }

    /**
     * Does nothing without a gateway. Otherwise selects the feed and enqueues a page. RSS picks
     * 400 or 405 depending on whether it has a selection, and HOME always gets 8. FACEBOOK,
     * TWITTER and MYSPACE get page 2 unless their session is CONNECTING or ONLINE, in which case
     * they get 202, 102 and 8. Indexes 1 and 4 enqueue nothing, and setSelected(i, false) runs for
     * every index.
     */
    public final void onFeedTab(int i) {
        Gateway gateway;
        if ((gateway = SessionManager.connect()) != null) {
            selectFeed(i);
            switch (i) {
                case 0:
                    if (!((RssService) gateway.findBinding(SourceType.RSS)).hasSelection()) {
                        ActionQueue.getInstance().enqueue(NavigationTask.createPage(400, SourceType.RSS, 2));
                    } else {
                        ActionQueue.getInstance().enqueue(NavigationTask.createPage(405, SourceType.RSS, 2));
                    }
                    break;
                case 2: {
                    SessionHandler binding;
                    if ((binding = (ServiceSession) gateway.findBinding(SourceType.FACEBOOK)) != null) {
                        ConnectionState state;
                        if ((state = binding.getSession().getState()) != ConnectionState.CONNECTING && state != ConnectionState.ONLINE) {
                            ActionQueue.getInstance().enqueue(NavigationTask.createPage(2, SourceType.FACEBOOK, 2));
                        } else {
                            ActionQueue.getInstance().enqueue(NavigationTask.createPage(202, SourceType.FACEBOOK, 2));
                        }
                    }
                    break;
                }
                case 5: {
                    SessionHandler binding;
                    if ((binding = (ServiceSession) gateway.findBinding(SourceType.TWITTER)) != null) {
                        ConnectionState state;
                        if ((state = binding.getSession().getState()) != ConnectionState.CONNECTING && state != ConnectionState.ONLINE) {
                            ActionQueue.getInstance().enqueue(NavigationTask.createPage(2, SourceType.TWITTER, 2));
                        } else {
                            ActionQueue.getInstance().enqueue(NavigationTask.createPage(102, SourceType.TWITTER, 2));
                        }
                    }
                    break;
                }
                case 3:
                    ActionQueue.getInstance().enqueue(NavigationTask.createPage(8, SourceType.HOME, 2));
                    break;
                case 6: {
                    SessionHandler binding;
                    if ((binding = (ServiceSession) gateway.findBinding(SourceType.MYSPACE)) != null) {
                        ConnectionState state;
                        if ((state = binding.getSession().getState()) != ConnectionState.CONNECTING && state != ConnectionState.ONLINE) {
                            ActionQueue.getInstance().enqueue(NavigationTask.createPage(2, SourceType.MYSPACE, 2));
                        } else {
                            ActionQueue.getInstance().enqueue(NavigationTask.createPage(8, SourceType.MYSPACE, 2));
                        }
                    }
                    break;
                }
            }
            setSelected(i, false);
        }
    }

    /**
     * service is created only in notifyDevice, so this needs that call first.
     */
    public final void setSelected(int button, boolean flag) {
        service.setFlag(button, flag);
    }


}
