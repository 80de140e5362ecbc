/*
 * Builds a service sign-in form inside the page view inherited from SignInScreen2. buildLayout
 * picks the command bar from the kind of session, and a banner image and caption from the service
 * type. It prefills two text inputs from the session's connection, wraps each in a
 * MaskableTextItem and puts it below a label in a PageList. The page view then receives the top
 * menu, the optional banner row and that list.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class BannerScreen extends SignInScreen2
{
    /**
     * Set by buildLayout only when a service icon was picked and null otherwise; this decides
     * whether the page view gets two or three children.
     */
    private CompositeItem bannerRow;

    public BannerScreen(SourceType serviceType)
    {
        super(serviceType);
    }

    protected final void buildLayout()
    {
        topMenu = getCarousselManager().connect();

        connectCommand = new ActionCommand2(LocalizedStrings.getString(262),
                                                                new RefreshCommand());

        accountCommand = new ActionCommand2(LocalizedStrings.getString(276),
                                       ActionCommand.create(2,
                                                                                       serviceType));

        // A session that is an ImService gets the refresh-backed connect command. Every other
        // session, including a null one, gets the account command built from id 2 and the service
        // type. Either way the left slot is null.
        if (serviceSession instanceof ImService)
        {
            ChoiceItem cmdBar =
                    new ChoiceItem(null,
                                                      connectCommand);
            setContainer(cmdBar);
        }
        else
        {
            ChoiceItem cmdBar = new ChoiceItem(null, accountCommand);
            setContainer(cmdBar);
        }

        ImageElement iconItem = null;

        String caption = LocalizedStrings.getString(22);

        // This one file name is looked up under a per-service folder below, so a landscape device
        // gets banner_landscape.png for whichever service matches.
        String iconPath = StyleManager.isLandscape() ? "banner_landscape.png"
                                               : "banner.png";

        // Twitter uses caption 24; MySpace, Facebook and Mail use 23; any other type keeps caption
        // 22 and gets no icon. For example, an RSS type leaves iconItem null, so no banner row is
        // built.
        if (serviceType == SourceType.TWITTER)
        {
            iconItem =
                    new ImageElement(StyleManager.getImage("service/sn/twitter/" + iconPath),
                                              MainLayout.logoSpacer);
            caption = LocalizedStrings.getString(24);
        }
        else if (serviceType == SourceType.MYSPACE)
        {
            iconItem =
                    new ImageElement(StyleManager.getImage("service/sn/myspace/" + iconPath),
                                              MainLayout.logoSpacer);
            caption = LocalizedStrings.getString(23);
        }
        else if (serviceType == SourceType.FACEBOOK)
        {
            iconItem =
                    new ImageElement(StyleManager.getImage("service/sn/facebook/" + iconPath),
                                              MainLayout.logoSpacer);
            caption = LocalizedStrings.getString(23);
        }
        else if (serviceType == SourceType.MAIL)
        {
            // Mail builds an element with no image, but iconItem is still non-null, so a banner
            // row is still created and shown.
            iconItem =
                    new ImageElement(null,
                                              MainLayout.logoSpacer);
            caption = LocalizedStrings.getString(23);
        }

        // With these empty defaults the inputs get an empty hint, never null, when there is no
        // session or the connection values are empty.
        String hintText0 = "";
        String hintText1 = "";

        if (serviceSession != null)
        {
            // Only serviceSession is null-checked; the session and connection returned along the
            // chain are used directly. The subject prefills the name input and the sender prefills
            // the secret input.
            if (serviceSession.getSession().getConnection().getSubject()
                    .length() > 0)
            {
                hintText0 =
                        serviceSession.getSession().getConnection().getSubject();
            }

            if (serviceSession.getSession().getConnection()
                    .getSender().length() > 0)
            {
                hintText1 =
                        serviceSession.getSession().getConnection()
                                .getSender();
            }
        }

        // Both inputs and both groups share this one array. Its first element must be a
        // ProfileRef, and its position places both inputs.
        Object[] formPlat =
                Layouts.loadItems(StyleManager.themeName);

        nameField =
                new TextInputScreen(5, 50,
                                               ((ProfileRef) formPlat[0]).position,
                                               null, null, caption, hintText0);

        nameGroup =
                new MaskableTextItem(formPlat, nameField);

        secretField =
                new TextInputScreen(2, 50,
                                               ((ProfileRef) formPlat[0]).position,
                                               null, null,
                                               LocalizedStrings.getString(370),
                                               hintText1);

        secretGroup =
                new MaskableTextItem(formPlat, secretField);

        form =
                new PageList(Layouts.buildPanel(StyleManager.themeName,
                                                                           1));
        form.setPadding(StyleManager.genericMarginH, 0,
                             StyleManager.genericMarginH, 0);

        // Each label sits directly above its input: the first repeats the service caption, and the
        // second uses string 370, like the secret input.
        SingleSelectList logoLabel =
                new SingleSelectList(MainLayout.logoCell);
        logoLabel.setItems(new ViewItem[] { new TextItem(caption,
                                                               MainLayout.footerStyle) });

        SingleSelectList loginLabel =
                new SingleSelectList(MainLayout.logoCell);
        loginLabel.setItems(new ViewItem[] { new TextItem(LocalizedStrings.getString(370),
                                                               MainLayout.footerStyle) });

        if (iconItem != null)
        {
            bannerRow = new CompositeItem(MainLayout.logoRow);
            bannerRow.addChild(iconItem);
            bannerRow.setFocusable(false);
        }
        else
        {
            bannerRow = null;
        }

        // Index 1 in the array below is nameGroup.
        bannerSlot = 1;
        form.setItemsSelecting(new Widget[] { logoLabel,
                                           nameGroup,
                                           loginLabel,
                                           secretGroup },
                                   bannerSlot);
        // Scrolling moves by one line of the text font.
        form.setScrollStep(StyleManager.fontText.getHeight());

        if (bannerRow != null)
        {
            getPageView().setChildren(new Widget[] { topMenu, bannerRow, form });
        }
        else
        {
            getPageView().setChildren(new Widget[] { topMenu, form });
        }
    }
}
