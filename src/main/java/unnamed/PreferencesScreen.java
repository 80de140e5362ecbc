/*
 * Builds a settings form from the current login session and from the LoginManager of the ISKOOT
 * binding. The form has section headings, an optional phone and profile chooser, and five toggles,
 * all in one wrapping page list. The "SAVE" command first writes two toggles to AppSettings,
 * calling refreshAll after each, and copies two more to the session. It then queues a dialog task,
 * shows an error popup, or shows a progress popup and schedules IdleTimerTask. initLayout places
 * the key focus once the layout exists.
 */
package unnamed;

import impl.DimenIds;
import impl.LocalizedStrings;
import impl.StyleManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public final class PreferencesScreen extends BaseScreen2
	implements CommandListener2
{
	/**
	 * Created only when the session is sending-locked. Otherwise it stays null, and onCommand uses
	 * that null to skip the profile checks.
	 */
	private OptionChooser profileField;
	private ActionCommand2 saveButton;
	private ActionCommand2 cancelButton;
	/**
	 * Each toggle is read back in onCommand through isVisible3().
	 */
	private ToggleImageItem notifyToggle;
	private ToggleImageItem soundToggle;
	private ToggleImageItem autoPlayToggle;
	private ToggleImageItem headerToggle;
	private ToggleImageItem optionToggle;
	private PageList settingsList;

	public PreferencesScreen()
	{
		this.primaryMenu = "DeFrog".equalsIgnoreCase(
				StyleManager.themeName) ?
			new NavHeaderItem(StyleManager.getImage(
					"product/icon_small.png"), LocalizedStrings.getStringWithArg(
						184, AppUtil.getAppName()), null, 0, true) :
			new NavHeaderItem(LocalizedStrings.getStringWithArg(
					184, AppUtil.getAppName()));
		saveButton = new ActionCommand2(
				LocalizedStrings.getString(263), "SAVE");
		cancelButton = new ActionCommand2(
				LocalizedStrings.getString(262),
				new RefreshCommand());

		// The save command carries the string "SAVE", which onCommand matches; the cancel command
		// carries a RefreshCommand instead.
		setContainer(new ChoiceItem(saveButton, cancelButton));

		SessionHandler handler = SessionManager.connect()
				.findBinding(SourceType.ISKOOT);
		LoginSession session = getLoginSession();
		Vector v = new Vector();

		// The locked case adds a heading, a chooser seeded with the stored index and phone number,
		// a subheading and an optional spacer, all ahead of the rows common to both cases.
		if (session.isSendingLocked())
		{
			SingleSelectList section;
			ViewItem[] items = {
				new TextItem(LocalizedStrings.getString(575))
			};

			(section = new SingleSelectList(Layouts.getSectionStyle(
					StyleManager.themeName))).setItems(items);
			v.addElement(section);

			String phoneNumber = session.getPhoneNumber();
			profileField = new OptionChooser(
					session.loadRetryCount(), phoneNumber);
			v.addElement(profileField);

			ViewItem[] features = {
				new TextItem(LocalizedStrings.getString(
						576))
			};

			(section = new SingleSelectList(Layouts.getSubsectionStyle(
					StyleManager.themeName))).setItems(features);
			v.addElement(section);

			// createSpacer can return null, and only a non-null spacer is added.
			if ((section = Layouts.createSpacer(StyleManager.themeName)) != null)
			{
				v.addElement(section);
			}
		}

		SingleSelectList section;

		ViewItem[] features = {
			new TextItem(LocalizedStrings.getString(577))
		};

		(section = new SingleSelectList(Layouts.getSectionStyle(
				StyleManager.themeName))).setItems(features);
		v.addElement(section);

		ViewItem[] hint = {
			new TextItem(LocalizedStrings.getString(578))
		};

		(section = new SingleSelectList(Layouts.getSubsectionStyle(
				StyleManager.themeName))).setItems(hint);
		v.addElement(section);

		// One icon set is shared by all five toggles.
		Object[] icons = Layouts.getToggleIcons(
				StyleManager.themeName);

		// These two toggles start from hasAutoLogin() and hasAutoLoginFlag(), and onCommand saves
		// them back to the same session fields.
		headerToggle = new ToggleImageItem(icons,
				session.hasAutoLogin(), new ViewItem[] {
				new TextItem(LocalizedStrings.getString(579),
						Layouts.getLabelStyle(StyleManager.themeName))
		});

		headerToggle.setVisible(true);
		v.addElement(headerToggle);

		optionToggle = new ToggleImageItem(icons,
				session.hasAutoLoginFlag(), new ViewItem[] {
				new TextItem(LocalizedStrings.getString(580),
						Layouts.getLabelStyle(StyleManager.themeName))
		});

		optionToggle.setVisible(true);
		v.addElement(optionToggle);

		// Starts from hasNotice(). A change here is not written directly; onCommand hands it to a
		// dialog task.
		autoPlayToggle = new ToggleImageItem(icons,
				session.hasNotice(), new ViewItem[] {
				new TextItem(LocalizedStrings.getString(190),
						Layouts.getLabelStyle(StyleManager.themeName)),
				new TextItem('\n' + LocalizedStrings.getString(191),
						Layouts.getDescriptionStyle(StyleManager.themeName))
		});

		autoPlayToggle.setVisible(true);
		v.addElement(autoPlayToggle);

		if ((section = Layouts.createSpacer(StyleManager.themeName)) !=
				null)
		{
			v.addElement(section);
		}

		ViewItem[] phrases = {
			new TextItem(LocalizedStrings.getStringWithArg(
					185, AppUtil.getAppName()))
		};
		(section = new SingleSelectList(Layouts.getSectionStyle(StyleManager.themeName))).setItems(
				phrases);
		v.addElement(section);

		LoginManager ds = handler.getSession();
		String thirdPerson = LocalizedStrings.getString(186);
		String thirdPersonLC = LocalizedStrings.getString(
				187);
		// notifyToggle and soundToggle start from the LoginManager's notifyDevice() and connect()
		// values, and are saved to the rememberMe and autoSignin settings.
		this.notifyToggle = new ToggleImageItem(icons, ds.notifyDevice(), new
			ViewItem[] {
			new TextItem(thirdPerson, Layouts.getLabelStyle(StyleManager.themeName)),
			new TextItem('\n' + thirdPersonLC, Layouts.getDescriptionStyle(StyleManager.themeName))
		});
		v.addElement(notifyToggle);

		LoginManager ds2 = handler.getSession();
		thirdPerson = LocalizedStrings.getString(188);
		thirdPersonLC = LocalizedStrings.getStringWithArg(
				189, AppUtil.getAppName());
		this.soundToggle = new ToggleImageItem(icons, ds2.connect(), new ViewItem[] {
			new TextItem(thirdPerson, Layouts.getLabelStyle(StyleManager.themeName)),
			new TextItem('\n' + thirdPersonLC, Layouts.getDescriptionStyle(StyleManager.themeName))
		});
		v.addElement(soundToggle);

		// The Vector order is the display order.
		Widget[] children = new Widget[v.size()];
		v.copyInto(children);
		// The headings and spacers are read, not chosen: the focus moves from row to row.
		for (int i = 0; i < children.length; i++)
		{
			if (children[i] instanceof SingleSelectList)
			{
				((SingleSelectList) children[i]).setFocusable(false);
			}
		}

		String theme = StyleManager.themeName;
		PageList list = new PageList(Layouts.getListStyle(
				StyleManager.themeName, 1));

		// Only the named theme gets extra list padding read from the theme's dimensions.
		if ("DeFrog".equalsIgnoreCase(theme))
		{
			int paddingTop = StyleManager.theme.getSize(DimenIds.SETTINGS_PADDING_TOP);
			int paddingBottom = StyleManager.theme.getSize(DimenIds.SETTINGS_PADDING_BOTTOM);
			list.setPadding(paddingTop, paddingBottom, paddingTop,
					paddingBottom);
		}

		this.settingsList = list;
		this.settingsList.setVisible(true);
		this.settingsList.setWrapAround(true);
		// One scroll step moves by one line of the text font.
		this.settingsList.setScrollStep(
				StyleManager.fontText.getHeight());
		this.settingsList.setChildren(children);
		this.getPageView().setChildren(new Widget[] {
			this.primaryMenu, this.settingsList
		});

		Widget child;
		// Both branches start with a heading list, so this first row is always hidden.
		if ((child = (Widget) v.firstElement()) instanceof SingleSelectList)
		{
			child.setVisible(false);
		}

		resetSize();
	}

	public final void onCommand(Object command)
	{
		LoginSession session = getLoginSession();

		// Any command other than the string "SAVE" does nothing here.
		if (command.equals("SAVE"))
		{
			SessionHandler webServices =
					SessionManager.connect().findBinding(SourceType.ISKOOT);
			LoginManager man = webServices.getSession();

			// rememberMe is written as "1" or "0" and followed by refreshAll() before autoSignin
			// is handled the same way.
			if (notifyToggle.isVisible3())
			{
				AppSettings.getInstance().setValue(
						AppSettings.rememberMe, "1");
			}
			else
			{
				AppSettings.getInstance().setValue(
						AppSettings.rememberMe, "0");
			}

			LoginManager.refreshAll();

			man = webServices.getSession();

			if (soundToggle.isVisible3())
			{
				AppSettings.getInstance().setValue(
						AppSettings.autoSignin, "1");
			}
			else
			{
				AppSettings.getInstance().setValue(
						AppSettings.autoSignin, "0");
			}

			LoginManager.refreshAll();

			session.setAutoLogin(headerToggle.isVisible3());
			session.setAutoLoginFlag(optionToggle.isVisible3());

			// If the notice toggle changed, the save stops here after queuing ShowDialogTask with
			// the new value. In that case the profile fields are not compared and no progress
			// popup appears.
			if (session.hasNotice() != autoPlayToggle.isVisible3())
			{
				ActionQueue.getInstance().enqueue(new
						ShowDialogTask(autoPlayToggle.isVisible3()));
				return;
			}

			// Without a chooser there is nothing more to compare, so the progress path runs.
			if (profileField == null)
			{
				isLoadingStateActive();
				return;
			}

			int index = profileField.getSelectedIndex();
			String prefix = profileField.getSelectedOption();
			String phoneNumber = profileField.getValue();

			// A profile change is any difference in the selected index, the phone number, or the
			// selected option compared with the stored countryCode.
			if ((index != session.loadRetryCount()) ||
					(phoneNumber.compareTo(session.getPhoneNumber()) != 0) ||
					(prefix.compareTo(AppSettings.getInstance().getValue(
							AppSettings.countryCode)) != 0))
			{
				int newPAyVal;
				// findIndex must return exactly 1 for the change to go ahead. Any other result,
				// for example 0 or -1, shows a popup whose button runs RefreshTask2, and the
				// profile values are not saved.
				if ((newPAyVal = SessionManager.connect().findBinding(
						SourceType.ISKOOT).getSession().getConnection()
						.findIndex(profileField.getValue())) != 1)
				{
					ManagerAccess gameCanvas = this;
					String buttonTitle = LocalizedStrings.getString(
							250);

					ChoiceItem padding = new ChoiceItem(
							new ActionCommand2(buttonTitle,
							new RefreshTask2()), null);
					PopupDialog dialog = new PopupDialog(
							LocalizedStrings.getString(169),
							5, LocalizedStrings.getString(163),
							padding, "");
					gameCanvas.getUiManager().setCurrentScreen(dialog);
					return;
				}

				// An accepted change is passed on to ShowDialogTask with the number, prefix and
				// index, again without the progress popup.
				ActionQueue.getInstance().enqueue(new
						ShowDialogTask(phoneNumber, prefix,
						index));
				return;
			}

			// Reached only when no profile value changed.
			isLoadingStateActive();
		}
	}

	public final void initLayout(ScreenBase prevScreen,
			boolean initialize)
	{
		super.initLayout(prevScreen, initialize);

		// Only when touch input is not ignored, the list focuses its first row from position 1
		// and shows its top, with the headings above that row.
		if (!TouchController.isTouchMode())
		{
			// Starting at index 1 skips the first row, which the constructor hid.
			settingsList.setPosition(settingsList.findFocusable(1));
			settingsList.setLayoutState(0);
		}
	}

	/**
	 * Shows a progress popup, then runs IdleTimerTask after 777 ms. Each call creates a new Timer,
	 * which ends after that run.
	 */
	private void isLoadingStateActive()
	{
		String message = LocalizedStrings.getString(528);

		getUiManager().setCurrentScreen(new ProgressPopup(message, null));

		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			public void run()
			{
				timer.cancel();
				// Runs on the Timer's own thread, not on the thread that called
				// isLoadingStateActive.
				new IdleTimerTask(PreferencesScreen.this).run();
			}
		}, 777L);
	}

	public final int getScreenType()
	{
		return 24;
	}
}
