/*
 * Asks the user to confirm one of two actions before it runs. Mode 1 queues a refresh and an
 * ActionTask(1); mode 2 queues a service switch for the ISKOOT service. The constructor reads the
 * stored suppression flag for the mode. If the flag is set, it queues the action at once and
 * initLayout shows nothing. Otherwise initLayout opens a PopupDialog, and a "CONFIRM" command sent
 * to onCommand queues the same action. onOptionChanged stores a checkbox value in AppSettings.
 */
package unnamed;

import impl.LocalizedStrings;

public final class ConfirmScreen2 extends BaseScreen2 implements Command2, CommandListener2 {

	public ConfirmScreen2(int mode) {
		currentService = SourceType.ISKOOT;
		
		int mode1 = mode;
		boolean isChecked;
		Gateway gate = SessionManager.connect();
		SessionHandler handler = gate.findBinding(currentService);
		logger = getLogger();
		// Any mode other than 1 or 2 counts as suppressed, so the constructor calls
		// isLoadingStateActive, which queues nothing for that mode.
		switch (mode1) {
			case 1:
				isChecked = gate.notifyDevice().isConfirmSuppressed();
				break;
	
			case 2:
				isChecked = handler.getSession().isSwitchConfirmSuppressed();
				break;
	
			default:
				isChecked = true;
				break;
		}  
			
		dontShowConfirm = isChecked;			
		if (logger != null) {
			logger.log(new StringBuffer("m_dontShowConfirm = ").append(dontShowConfirm).toString());
		}
	
		this.mode = mode1;
	
		// When suppressed, the action runs at once and no popup is shown; otherwise the popup
		// opens when the screen is shown.
		if (dontShowConfirm) {
			isLoadingStateActive();
		}
	}

	public final void initLayout(ScreenBase screenBase, boolean isTopBar) {
		String appname = AppUtil.getAppName();
		String message = null;
		String checkboxhint = null;
		boolean checked = false;
		String title = null;
		
		if (dontShowConfirm) {
			return;
		}
		Gateway gate = SessionManager.connect();
		ChoiceItem choiceitem = null;
		switch (mode) {
			case 1:
				okButton = new ActionCommand2(LocalizedStrings.getString(254), "CONFIRM");
				cancelButton = new ActionCommand2(LocalizedStrings.getString(255), new RefreshCommand());
				choiceitem = new ChoiceItem(okButton, cancelButton);
				title = LocalizedStrings.getString(175);
				// The carrier "otie" gets a different message string; the comparison ignores case.
				if (AppUtil.getCarrier().equalsIgnoreCase("otie")) {
					message = LocalizedStrings.getStringWithArg(178, appname);
				} else {
					message = LocalizedStrings.getStringWithArg(177, appname);
				}
				checked = gate.notifyDevice().isConfirmSuppressed();
				checkboxhint = LocalizedStrings.getString(182);
				break;

			case 2:
				okButton = new ActionCommand2(LocalizedStrings.getString(251), "CONFIRM");
				cancelButton = new ActionCommand2(LocalizedStrings.getString(262), new RefreshCommand());
				choiceitem = new ChoiceItem(okButton, cancelButton);
				title = LocalizedStrings.getString(180);
				message = LocalizedStrings.getStringWithArgArray(181, new String[]{
						AppUtil.getCarrierTitle(), appname
					});
				SessionHandler handler = gate.findBinding(SourceType.ISKOOT);
				checked = handler.getSession().isSwitchConfirmSuppressed();
				checkboxhint = LocalizedStrings.getString(182);
				break;

			default:
				return;
		}  
		
		// The popup replaces the current screen; this screen and the current suppression flag are
		// passed to it.
		getUiManager().setCurrentScreen(new PopupDialog(message, 7, title, choiceitem, checkboxhint, this, checked, null));		
	}

	/**
	 * Only a command equal to "CONFIRM" queues the action; anything else is ignored.
	 */
	public final void onCommand(Object command) {
		if (command.equals("CONFIRM")) {
			isLoadingStateActive();
		}
	}

	/**
	 * "Don't ask me again": while it is set, minimise and exit run without the question.
	 */
	public final void onOptionChanged(boolean checked) {
		AppSettings.getInstance().setValue(AppSettings.dontRemindMe, checked ? "1" : "0");
	}

	/**
	 * Queues the action for the current mode: a refresh then ActionTask(1) for mode 1, or a
	 * service switch for currentService for mode 2. Any other mode queues nothing.
	 */
	private void isLoadingStateActive() {
		switch (mode) {
			case 1:
				ActionQueue.getInstance().enqueue(new RefreshCommand());
				ActionQueue.getInstance().enqueue(new ActionTask(1));
				break;
	
			case 2:
				ActionQueue.getInstance().enqueue(new ServiceSwitchCommand(true, currentService));
				break;
	
			default:
				break;
		}
	}

	/**
	 * Mode 2 reports screen type 22; every other mode reports 21.
	 */
	public final int getScreenType() {
		switch (mode) {
			case 2:
				return 22;
			default:
				return 21;
		}
	}

	private ActionCommand2 okButton;
	private ActionCommand2 cancelButton;
	private int mode;
	/**
	 * Set once in the constructor from the stored flag; when it is true, no popup is built.
	 */
	private boolean dontShowConfirm;
	private AppLogger logger;
	
}
