/*
 * Maps a service type to the screens of its tabs, the OptionList policy a screen uses as its
 * bottom menu, and its tab titles. The three lookups line up by position: Facebook has three tabs,
 * MySpace four, RSS two (or a single category screen until a selection exists) and Twitter three.
 * PLATFORM gets one screen but no policy or titles, and any other type gets null from all three.
 * All lookups are static, so the singleton instance is never needed to call them.
 */
package unnamed;

import impl.LocalizedStrings;

/**
 * Provides services with specific pages.
 */
public final class ServiceTabFactory
{
    /**
     * Created once at class load and shared, so every screen of a service gets the same object.
     * The first two arguments equal the number of screens getTabs returns for that service.
     */
    private static OptionList facebookPolicy =
                                                           new OptionList(3,
                                                                                 3, SourceType.FACEBOOK);
    private static OptionList genericPolicy =
                                                           new OptionList(2, 2,
                                                                                 SourceType.RSS);
    private static OptionList twitterPolicy =
                                                           new OptionList(3,
                                                                                 3, SourceType.TWITTER);
    private static OptionList myspacePolicy =
                                                           new OptionList(4,
                                                                                 4, SourceType.MYSPACE);
    private static ServiceTabFactory instance = null;

    /**
     * Created on the first call and reused afterwards.
     */
    public static ServiceTabFactory getInstance()
    {
        if (instance == null)
        {
            instance = new ServiceTabFactory();
        }

        return instance;
    }

    private ServiceTabFactory()
    {
    
    }

    /**
     * Retrieves pages for service.
     * 
     * @param serviceType Live service identifier.
     * @return Set of pages.
     */
    public static BaseScreen2[] getTabs(SourceType serviceType)
    {
        // Stays null for types that have no branch below.
        BaseScreen2[] screens = null;

        if (serviceType == SourceType.FACEBOOK)
        {
            screens = new BaseScreen2[3];
            // Array order is tab order and matches the titles from getTabNames. For MySpace, the
            // main view is the second tab.
            screens[0] = ServiceCache.getInstance().getMainView(serviceType);
            screens[1] = ServiceCache.getInstance().getFeedHandler(serviceType);
            screens[2] = ServiceCache.getInstance().getBannerHandler(serviceType);
        }
        else if (serviceType == SourceType.MYSPACE)
        {
            screens = new BaseScreen2[4];
            screens[0] = ServiceCache.getInstance().getPrimaryHandler(SourceType.MYSPACE);
            screens[1] = ServiceCache.getInstance().getMainView(SourceType.MYSPACE);
            screens[2] = ServiceCache.getInstance().getSecondaryService(SourceType.MYSPACE);
            screens[3] = ServiceCache.getInstance().getFeedHandler(SourceType.MYSPACE);
        }
        else if (serviceType == SourceType.RSS)
        {
            // If the gateway exists and the RSS binding has no selection, only the category screen
            // is returned. Otherwise the article and articles screens are returned, including when
            // the gateway is null.
            Gateway messenger = SessionManager.connect();

            if (messenger != null)
            {
                RssService svc = (RssService) messenger.findBinding(SourceType.RSS);

                if (!svc.hasSelection())
                {
                    screens =
                            new BaseScreen2[]
                                          { RssCategoryScreen.getInstance() };
                    return screens;
                }
            }

            screens =
                    new BaseScreen2[]
                                  { ArticleScreen.getInstance(),
                                   ArticlesScreen.getInstance() };
        }
        else if (serviceType == SourceType.TWITTER)
        {
            screens = new BaseScreen2[3];
            screens[0] = ServiceCache.getInstance().getSecondaryService(serviceType);
            // The middle Twitter tab is the shared ChatScreen rather than a ServiceCache entry.
            screens[1] = ChatScreen.getInstance();
            screens[2] = ServiceCache.getInstance().getSyncHandler(serviceType);
        }
        else if (serviceType == SourceType.PLATFORM)
        {
            screens =
                    new BaseScreen2[]
                                  { StatusScreen2.getInstance() };
        }

        return screens;
    }

    /**
     * Returns UI component policy to use.
     * 
     * @param serviceType Live service.
     * @return Policy.
     */
    public static OptionList getPolicy(
                                                                   SourceType serviceType)
    {
        OptionList factory = null;

        if (serviceType == SourceType.FACEBOOK)
        {
            factory = facebookPolicy;
        }
        else if (serviceType == SourceType.MYSPACE)
        {
            factory = myspacePolicy;
        }
        else if (serviceType == SourceType.RSS)
        {
            factory = genericPolicy;
        }
        else if (serviceType == SourceType.TWITTER)
        {
            factory = twitterPolicy;
        }

        // Returns null for PLATFORM and for any type not listed.
        return factory;
    }

    /**
     * Gets tab names for selected service.
     * 
     * @param serviceType Live service identifier.
     * @return Undecorated tab names.
     */
    public static Object[] getTabNames(
                                                                    SourceType serviceType)
    {
        String[] tabs = null;

        if (serviceType == SourceType.FACEBOOK)
        {
            tabs =
                    new String[]
                               {
                                    LocalizedStrings.getString(124),
                                    LocalizedStrings.getString(105),
                                    LocalizedStrings.getString(214) };
        }
        else if (serviceType == SourceType.MYSPACE)
        {
            tabs =
                    new String[]
                               {
                                    LocalizedStrings.getString(123),
                                    LocalizedStrings.getString(124),
                                    LocalizedStrings.getString(122),
                                    LocalizedStrings.getString(105) };
        }
        else if (serviceType == SourceType.RSS)
        {
            tabs =
                    new String[] { LocalizedStrings.getString(113), LocalizedStrings.getString(114) };
        }
        else if (serviceType == SourceType.TWITTER)
        {
            // The Twitter titles are fixed English strings, while the other services use localized
            // strings.
            tabs =
                    new String[] { "Updates", "Compose", "@Reply" };
        }

        // Returned as Object[] though built as String[]; the result is null for types without a
        // branch.
        return tabs;
    }
}
