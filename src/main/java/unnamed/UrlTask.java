package unnamed;

import impl.LocalizedStrings;

/**
 * Opens a URL. Unverified accounts first get a prompt that can rerun this task.
 */
public final class UrlTask extends RunnableTask implements Command2
{
    // The URL to open
    private String  url;

    // Flag passed on when the URL is opened; also selects the command of the error dialog
    private boolean silent;

    // Whether the verification prompt is shown before the URL is opened
    private boolean pendingLogin;

    /**
    * Creates a task that shows the verification prompt first when the account is not verified
    *
    * @param url The URL to open
    * @param silent Flag passed on when the URL is opened
    */
    public UrlTask(String url, boolean silent)
    {
        super(false);

        this.url    = url;
        this.silent = silent;
        this.pendingLogin  = true;
    }

    /**
     * Creates a task that opens the URL with the flag set and without the verification prompt
     *
     * @param url The URL to open
     */
    public UrlTask(String url, boolean silent1, boolean silent2)
    {
        super(false);

        this.url    = url;
        this.silent = true;
        this.pendingLogin = false;
    }

    /**
     * "Don't show again": while it is set, links open without the browser warning.
     */
    public final void onOptionChanged(boolean checked)
    {
        AppSettings.getInstance().setValue(AppSettings.dontRemindMeBrowse, checked ? "1" : "0");
        getLoginSession().loadVerified();
    }

    public final void run()
    {
        String          message;
        String          subtitle;
        String          detail  = null;
        ActionCommand2  command;
        ChoiceItem      choices;
        LoginSession    engine;
        boolean         verified;

        getUiManager().returnToPrevious();

        if (url == null || url.length() == 0)
        {
            // The flag picks the command of the error dialog: switch to the main service, or
            // refresh.
            if (silent)
            {
                command = new ActionCommand2(LocalizedStrings.getString(250), new ServiceSwitchCommand(true, SourceType.MAIN));
            }
            else
            {
                command = new ActionCommand2(LocalizedStrings.getString(250), new RefreshTask2());
            }
        }
        else
        {
            engine = SessionManager.connect().notifyDevice();
            verified = engine.isVerified();

            if (pendingLogin && !verified)
            {
                // Cleared before prompting, so when the first choice reruns this task it opens the
                // URL instead of prompting again.
                pendingLogin = false;

                // This carrier's texts take a second argument and add a detail line.
                if (AppUtil.getCarrier().equalsIgnoreCase("otie"))
                {
                    message = LocalizedStrings.getStringWithArgArray(567, new String[]{AppUtil.getAppName(),
                        LocalizedStrings.getString(629)});

                    detail = LocalizedStrings.getStringWithArgArray(568, new String[]{AppUtil.getAppName(),
                        LocalizedStrings.getString(629)});
                }
                else
                {
                    message = LocalizedStrings.getStringWithArg(566, AppUtil.getAppName());
                    detail  = null;
                }

                subtitle = LocalizedStrings.getStringWithArg(565, AppUtil.getAppName());
                choices  = new ChoiceItem(new ActionCommand2(LocalizedStrings.getString(250), this), new ActionCommand2(LocalizedStrings
                    .getString(262), new RefreshTask2()));
                getUiManager().setCurrentScreen(new PopupDialog(message, 7, subtitle, choices,
                    LocalizedStrings.getString(569), this, false, detail));

                return;
            }
            else
            {
                // Reset, so the next run prompts again if the account is still unverified.
                pendingLogin = true;
                getUiManager().requestRepaint(true);
                String target = url.trim();
                AppExit.requestPlatformExit(!target.startsWith("http://") && !target.startsWith("https://")
                    ? new StringBuffer("http://").append(target).toString() : target, silent);
                return;
            }
        }

        // No URL to open
        getUiManager().setCurrentScreen(new PopupDialog(LocalizedStrings.getString(64), 2, new
            ChoiceItem(command, null)));
    }
}
