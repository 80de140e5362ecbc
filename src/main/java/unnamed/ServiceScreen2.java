/*
 * Shows one connected social service: a preview block with the profile header, a status input, the
 * current status text and its age, followed for MySpace by one row per contact. The constructor
 * builds the top menu, the service's tab bar, the command bar and the preview, then calls
 * updateHeader, buildListItems and rebuildItems in that order; updateSwipeActive repeats those
 * three steps to refresh. The preview and rows are placed into the view only while the service
 * session is ONLINE. Key and command input ends either in an UPDATE page request queued on
 * ActionQueue or in a readiness call on a visible row.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import impl.DeviceConfig;
import impl.LocalizedStrings;
import impl.StyleManager;

public final class ServiceScreen2 extends AbstractScreen implements CommandListener2
{
    /**
     * The "UPDATE" id is the literal that onCommand() compares against. Any other command falls
     * through to handleFire().
     */
    private final ActionCommand2          updateCommand    =
                                                               new ActionCommand2(LocalizedStrings.getString(559),
                                                                                  "UPDATE");

    /**
     * Becomes the left action through notifyDevice whenever the view reports at least one visible
     * item.
     */
    private final ActionCommand2          openCommand      =
                                                               new ActionCommand2(LocalizedStrings.getString(266),
                                                                                  "OPEN");

    private ActionCommand2                accountCommand;
    /**
     * Contact rows are built only for MySpace. When this is null there are no rows, and
     * rebuildItems shows the preview alone.
     */
    private ChatItem[]             mainView;
    private ChatItem headerItem;
    private TextView               label             = null;
    private CompositeItem           previewList;
    private Image                         starImage        = StyleManager.getImage("service/sn/starSymbol.png");
    /**
     * Rotated by 270 once per screen and used as the trailing arrow on shortcut rows.
     */
    private Image                         arrowImage       =
                                                               PanelRenderer.rotateImage(StyleManager.getImage("component/combobox/arrow.png"),
                                                                                         270);
    /**
     * Serves both as the status input's default text and as the shown status when a non-MySpace
     * body is blank.
     */
    private final String                  defaultStatusText = LocalizedStrings.getString(556);
    private TextInputScreen screenType;
    private MaskableTextItem   statusGroup;
    private TextView               timestampLabel         = null;

    /**
     * Runs only the field initializers; no views, menus or commands are built.
     */
    public ServiceScreen2()
    {

    }

    public ServiceScreen2(SourceType serviceType)
    {
        currentService = serviceType;

        // The top menu is fetched first because the tab bar is placed just below its height.
        topMenu = getCarousselManager().connect();

        // The instance result is discarded. getPolicy is static and returns a policy object shared
        // by every screen of the same service.
        ServiceTabFactory.getInstance();
        bottomMenu = ServiceTabFactory.getPolicy(currentService);
        bottomMenu.setPosition(0, topMenu.getHeight());

        // The field has no initializer, so this check always passes here, and the account command
        // is built from id 4 and the service.
        if (accountCommand == null)
        {
            accountCommand =
                    new ActionCommand2(LocalizedStrings.getString(276),
                                       ActionCommand.create(4,
                                                                                       currentService));
        }

        ActionCommand2 leftCommand = null;

        // Only touch mode on Facebook or MySpace puts the update command on the left; every other
        // case leaves the left slot empty.
        if (TouchController.isTouchMode())
        {
            if (currentService == SourceType.FACEBOOK || currentService == SourceType.MYSPACE)
            {
                leftCommand = updateCommand;
            }
        }

        ChoiceItem cmdBar = new ChoiceItem(leftCommand, accountCommand);
        setContainer(cmdBar);

        // The DeFrog theme, matched case-insensitively, swaps in MainLayout params here and for
        // the preview, status text, timestamp and input section below.
        headerItem =
                new ProfileHeaderItem("DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.inputRowA : UiTheme.footerParams,
                                                 currentService);

        Object[] formPlat = Layouts.loadItems(StyleManager.themeName);

        screenType =
                new TextInputScreen(6, 500,
                                                  ((ProfileRef) formPlat[0]).position,
                                                  defaultStatusText,
                                                  null, "", "", this);

        statusGroup =
                new MaskableTextItem(formPlat, screenType);
        statusGroup.setFocusable(true);

        ProfileRef previewLayout =
                "DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.listCellA : UiTheme.iconPanelQ;

        label = new TextView(previewLayout);

        AppUtil.addBlankLines(label, previewLayout.position);

        timestampLabel = "DeFrog".equalsIgnoreCase(StyleManager.themeName) ? new TextView(MainLayout.listCellB) : new TextView(UiTheme.iconPanelR);

        previewList = "DeFrog".equalsIgnoreCase(StyleManager.themeName) ? new CompositeItem(MainLayout.wideRow) : new CompositeItem(UiTheme.iconParamsL);

        // The preview's children go in this order: header, status input (wrapped in an extra
        // section under DeFrog), status text, timestamp.
        previewList.addChild(headerItem);

        if (StyleManager.themeName.equalsIgnoreCase("DeFrog"))
        {

            CompositeItem inputSection = new CompositeItem(Layouts.loadAlternate(StyleManager.themeName));

            inputSection.addChild(statusGroup);

            previewList.addChild(inputSection);

        }
        else
        {
            previewList.addChild(statusGroup);
        }

        previewList.addChild(label);

        previewList.addChild(timestampLabel);

        previewList.setFocusable(true);
        previewList.setEnabled(false);

        // Filling the header before rebuildItems means the preview already has its texts when it
        // is first placed in the view.
        updateHeader();

        if (currentService == SourceType.MYSPACE)
        {
            buildListItems();
        }

        // The view is created only if none exists yet. It gets the overlay shown and enabled, and
        // scrolls one text line per step.
        if (view == null)
        {
            view = new PageList(new SoftKeyButton(1));
            view.setOverlayShown(true);
            view.setOverlayEnabled(true);
            view.setScrollStep(StyleManager.textLineSpacing);
        }

        rebuildItems();

        view.setVisible(true);

        // The tab bar sits between the top menu and the view.
        getPageView().setChildren(new Widget[] { topMenu, bottomMenu, view });

        resetSize();
    }

    /**
     * Acts only when the handler exists and its session is ONLINE; otherwise the view keeps its
     * previous children. Example: three contact rows give a four-slot array, with previewList at 0
     * and the rows at 1 to 3.
     */
    private void rebuildItems()
    {
        SessionHandler svcHandler =
                SessionManager.connect().findBinding(currentService);
        if (svcHandler != null)
        {
            LoginManager svcSession = svcHandler.getSession();
            if (svcSession != null && svcSession.getStatus() == ConnectionState.ONLINE)
            {
                int count = mainView != null ? mainView.length : 0;
                Widget[] itemArray = new Widget[count + 1];

                itemArray[0] = previewList;

                int position = 0;
                for (int i = 1; i < count + 1; i++)
                {
                    itemArray[i] = mainView[i - 1];
                }

                view.setChildren(itemArray);
            }
        }
    }

    /**
     * The profile picture is requested at the service's profile size and falls back to the service
     * icon. The first line is the connection label, or its subject for Twitter. For MySpace a
     * second line is built from the source label wrapped in parentheses, so Online becomes
     * (Online) and a missing source becomes (). That line is dropped when it equals string 530.
     */
    private void updateHeader()
    {
        SessionHandler handler =
                SessionManager.connect().findBinding(currentService);
        if (handler != null)
        {
            LoginManager sess = handler.getSession();
            if (sess != null && sess.getStatus() == ConnectionState.ONLINE)
            {
                MailboxAccess svc = sess.getConnection();
                if (svc != null)
                {
                    Image profileImg =
                            (Image) svc.getCell(StyleManager.getProfileImageWidth(currentService),
                                                                                             StyleManager.getProfileImageHeight(currentService));
                    if (profileImg == null)
                    {
                        profileImg =
                                StyleManager.getServiceIcon(currentService, true);
                    }
                    ((ProfileHeaderItem) headerItem).setImage(profileImg);

                    String label1 = svc.getLabel();
                    if (currentService == SourceType.TWITTER)
                    {
                        label1 = svc.getSubject();
                    }

                    if (currentService == SourceType.MYSPACE)
                    {
                        NotificationItem statusSvc = svc.getSource();

                        String label2 = statusSvc != null ? statusSvc.getLabel() : "";

                        if (!label2.startsWith("("))
                        {
                            label2 = "(" + label2;
                        }
                        if (!label2.endsWith(")"))
                        {
                            label2 = label2 + ")";
                        }
                        if (label2.equals(LocalizedStrings.getString(530)))
                        {
                            label2 = null;
                        }

                        ((ProfileHeaderItem) headerItem).setText(label1, label2, null);
                    }
                    else
                    {
                        ((ProfileHeaderItem) headerItem).setText(label1, (String) null, (Image) null);
                    }

                    String newDetail;

                    // A non-blank body is shown as it is. Otherwise MySpace gets an empty string
                    // and the other services get the default status text.
                    if ((svc.getBody() != null) && svc.getBody().trim().length() != 0)
                    {
                        newDetail = svc.getBody();
                    }
                    else
                    {
                        newDetail = currentService == SourceType.MYSPACE ? "" : defaultStatusText;
                    }

                    if (newDetail != null && newDetail.length() != 0)
                    {
                        label.setAlignment(0);
                        label.setRuns(new ViewItem[] { new TextItem(newDetail) });
                    }
                    else
                    {
                        // With empty text only the alignment changes, to 8; the runs set by an
                        // earlier call stay in place.
                        label.setAlignment(8);
                    }

                    timestampLabel.setRuns(new ViewItem[] { new TextItem(AppUtil.timeAgo(svc.getTimestamp()), UiTheme.selectedFrame) });
                    previewList.setFocusable(true);
                    // The new texts are measured and laid out again.
                    previewList.refreshLayout();
                }
            }
        }
    }

    @Override
    public final void initLayout(ScreenBase previous, boolean backwards)
    {
        super.initLayout(previous, backwards);

        // Returning to this screen resets the tab bar to its first page.
        if (backwards)
        {
            bottomMenu.setPage(0);
        }

    }

    @Override
    public final void onLeave(ScreenBase next, boolean forward)
    {
        super.onLeave(next, forward);
    }

    @Override
    public final void updateSwipeActive(boolean flag)
    {
        // Uses the same refresh order as the constructor (header, MySpace rows, then the view's
        // children) before the superclass handles the flag.
        updateHeader();

        if (currentService == SourceType.MYSPACE)
        {
            buildListItems();
        }

        rebuildItems();

        super.updateSwipeActive(flag);
    }

    /**
     * mainView is cleared first, so an offline session or an empty contact list leaves no rows.
     * The handler must be a ServiceSession.
     */
    private void buildListItems()
    {
        SessionHandler handler =
                SessionManager.connect().findBinding(currentService);
        Vector messages = null;
        mainView = null;
        if (handler != null)
        {
            LoginManager session;

            if ((session = handler.getSession()) == null
                || session.getStatus() != ConnectionState.ONLINE)
            {
                mainView = null;
                return;
            }
            ServiceSession service =
                    (ServiceSession) handler;
            messages = service.getContacts();
        }

        if ((messages != null) && messages.size() > 0)
        {
            mainView = new CompositeItem2[messages.size()];
            for (int i = 0; i < messages.size(); i++)
            {
                ContactItem msg =
                        (ContactItem) messages.elementAt(i);
                // A null contact leaves its slot null in mainView.
                if (msg != null)
                {
                    // A contact whose name equals string 595, ignoring case, becomes a shortcut
                    // row: it shows only its name and the arrow, and opens navigation page 216
                    // when selected. Other rows show the name plus string 598 and open their URL
                    // if it is non-empty.
                    boolean isShortcut = msg.getName().equalsIgnoreCase(LocalizedStrings.getString(595));
                    // The array was just allocated, so every slot is null here and a new row is
                    // always built.
                    if (mainView[i] == null)
                    {
                        mainView[i] =
                                new CompositeItem2(UiTheme.menuParams,
                                                                                    UiTheme.menuItemA,
                                                                                    UiTheme.menuLabel,
                                                                                    isShortcut ? UiTheme.menuItemA : null,
                                                                                    null, false, true, true, false, false,
                                                                                    isShortcut);

                        mainView[i].setFocusable(true);
                    }

                    Image img = (Image) msg.getImage(StyleManager.getProfileImageWidth(currentService), StyleManager.getProfileImageHeight(currentService));
                    String topText = msg.getName();
                    String bottomText =
                            msg.getUrl();
                    // Contacts without a picture at the profile size show the star image.
                    if (img == null)
                    {
                        img = starImage;
                    }
                    ((CompositeItem2) mainView[i]).setTextContent(img);
                    if (isShortcut)
                    {
                        ((CompositeItem2) mainView[i]).setItems(new ViewItem[] { new TextItem(topText) });
                        ((CompositeItem2) mainView[i]).setTrailingContent(arrowImage);
                        mainView[i].setAction(NavigationTask.createPage(216,
                                                                                              currentService,
                                                                                              1));
                    }
                    else
                    {
                        ((CompositeItem2) mainView[i]).setItems(new ViewItem[] { new TextItem(topText),
                                                                 new TextItem(" " + LocalizedStrings.getString(598),
                                                                                            UiTheme.selectedFrame) });
                        if (bottomText != null && bottomText.length() > 0)
                        {
                            mainView[i].setAction(new UrlTask(bottomText,
                                                                                false));
                        }
                    }
                }
            }
        }
    }

    /**
     * On devices that are not pointer-only, zero visible items give the update command and any
     * positive count gives the open command; the remaining branch runs only for a negative count.
     * Pointer-only devices get no left action.
     */
    public final void notifyDevice()
    {
        if (!DeviceConfig.isPointerOnly())
        {
            int visItems = view.getVisibleCount();

            if (visItems == 0)
            {
                getContainer().setLeftAction(updateCommand);
            }
            else if (visItems > 0)
            {
               getContainer().setLeftAction(openCommand);
            }
            else
            {
                getContainer().setLeftAction((ActionCommand2) null);
            }
        }
        else
        {
            getContainer().setLeftAction((ActionCommand2) null);
        }
    }

    public final String[] getLoadingSteps()
    {
        return BaseScreen2.loadingTexts;
    }

    /**
     * With the carousel enabled outside touch mode, key 6 skips handleFire and goes to the
     * superclass; otherwise handleFire consumes it unless the visible count is negative. After the
     * superclass runs, an enabled carousel resets the view position, and the left action is
     * refreshed for the new state.
     */
    public final boolean onKeyCommand(int c)
    {
        boolean handled = false;

        switch (c)
        {
            case 6:
                if (getCarousselManager().connect().isEnabled()
                    && !TouchController.isTouchMode())
                {
                    break;
                }

                if (handleFire())
                {
                    return true;
                }

                break;
        }

        handled = super.onKeyCommand(c);

        if (getCarousselManager().connect().isEnabled())
        {
            isLoadingStateActive();
        }

        notifyDevice();

        return handled;
    }

    public final void onCommand(Object command)
    {
        if (command == "UPDATE")
        {
            sendUpdateRequest();
        }
        else
        {
            handleFire();
        }
    }

    /**
     * Zero visible items sends an update request. Otherwise the child at the index equal to the
     * visible count is cast to CompositeItem2 and isReady is called on it. With two visible items
     * that child is children[2], and because the count is at least 1 here, previewList at index 0
     * is never chosen. Only a negative count returns false.
     */
    private boolean handleFire()
    {
        if (view.getVisibleCount() == 0)
        {
            sendUpdateRequest();
            return true;
        }
        else if (view.getVisibleCount() > 0)
        {
            ((CompositeItem2) (view.getChildren()[view.getVisibleCount()])).isReady();
            return true;
        }
        return false;
    }

    private void sendUpdateRequest()
    {
        // The update is not run here; page 209 for this service is queued on ActionQueue.
        ActionQueue.getInstance()
                .enqueue(NavigationTask.createPage(209,
                                                                          currentService,
                                                                          1));
    }

    /**
     * Returns without effect unless the handler exists and its session is ONLINE. Then, with a
     * view present and a non-negative visible count, it sets the view position to -1.
     */
    public final void isLoadingStateActive()
    {
        SessionHandler handler =
                SessionManager.connect().findBinding(currentService);
        if (handler != null)
        {
            LoginManager session;

            if ((session = handler.getSession()) == null
                || session.getStatus() != ConnectionState.ONLINE)
            {
                return;
            }

            if ((view != null) && view.getVisibleCount() >= 0)
            {
                view.setPosition(-1);
            }
        }

    }

    public final boolean onUpdate()
    {
        // Always queues the update request and reports the call as handled.
        sendUpdateRequest();

        return true;
    }

    @Override
    public final void onBuild()
    {
        // Both references are dropped before the superclass rebuilds.
        previewList = null;
        mainView = null;
        super.onBuild();
    }

    public final int getScreenType()
    {
        return 8;
    }
}
