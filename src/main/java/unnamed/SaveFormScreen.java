/*
 * Form for entering a status text for one service and, for MySpace, choosing a target list before
 * saving. For other services the constructor only creates a text input screen and returns, so no
 * page is built. For MySpace it builds a header, label rows, the input field and, when lists
 * exist, a combo box, all in one static PageList. Saving always queues a RefreshCommand, then
 * queues a ConnectTask only when the text or the list differs from the last saved pair.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

import java.util.Vector;

public final class SaveFormScreen extends BaseScreen2
		implements StateChangeListener, CommandListener2 {
	private SingleSelectList titleBar;
	private TextInputScreen nameField;
	private MaskableTextItem typeSelector;
	private SingleSelectList hintBar;
	private ComboBox listChooser;
	/**
	 * Last saved text, compared on save to skip a repeated ConnectTask.
	 */
	private String savedName;
	/**
	 * Last saved list, compared the same way as savedName.
	 */
	private NotificationItem savedItem;
	/**
	 * MySpace lists from the session, index-aligned with the entries of listChooser.
	 */
	private Vector items = null;
	/**
	 * Set by onStateChanged. When true, an empty field is saved as empty instead of falling back
	 * to savedName.
	 */
	private boolean explicitSave = false;

	private ActionCommand2 saveCommand = new ActionCommand2(
			LocalizedStrings.getString(263), "SAVE");
	private ActionCommand2 cancelCommand = new ActionCommand2(
			LocalizedStrings.getString(262),
			new RefreshCommand());
	/**
	 * Created once and reused by every instance; each constructor replaces its items.
	 */
	private static PageList layout;

	public SaveFormScreen(SourceType connectionMode) {
		currentService = connectionMode;
		if (currentService != SourceType.MYSPACE) {
			int columns = 140;
			String title = LocalizedStrings.getString(555);

			if (currentService == SourceType.FACEBOOK) {
				// Facebook allows 500 columns; other services get 140.
				columns = 500;
			} else if (currentService == SourceType.TWITTER) {
				columns = 140;
			}
			nameField = new TextInputScreen(6, columns, 1,
					"", this, title, "");
			nameField.acceptsKey(6);
			// Screens for services other than MySpace stop here, so the static layout and page
			// children are not set up.
			return;
		} else {
			int columns = 140;

			String title = LocalizedStrings.getString(555);
			if (currentService == SourceType.MYSPACE) {
				title = LocalizedStrings.getString(539);
			} else if (currentService == SourceType.TWITTER) {
				title = LocalizedStrings.getString(557);
			}

			primaryMenu = Layouts.createHeader(StyleManager.themeName, this.currentService,
					title);
			String compactLabel = LocalizedStrings.getString(540);

			if (currentService == SourceType.MYSPACE) {
				columns = 140;
			} else if (currentService == SourceType.FACEBOOK) {
				columns = 500;
			} else if (currentService == SourceType.TWITTER) {
				compactLabel = LocalizedStrings.getString(556);
				columns = 140;
			}

			setContainer(new ChoiceItem(saveCommand, cancelCommand));

			titleBar = new SingleSelectList(
					Layouts.getTitleStyle(StyleManager.themeName));
			titleBar.setItems(new ViewItem[] {
				new TextItem(compactLabel) });

			Object[] cells = UiTheme.listItemCStates;
			// The DeFrog theme swaps in its own cell states. cells[0] must be a ProfileRef, whose
			// position feeds the input field.
			if ("DeFrog".equalsIgnoreCase(StyleManager.themeName)) {
				cells = MainLayout.quaternaryCellItems;
			}
			nameField = new TextInputScreen(6,
					columns, ((ProfileRef) cells[0]).position, "", this,
					compactLabel, "");
			typeSelector = new MaskableTextItem(cells, nameField);
			typeSelector.setFocusable(true);

			hintBar = new SingleSelectList(
					Layouts.getTitleStyle(StyleManager.themeName));
			hintBar.setItems(new ViewItem[] {
				new TextItem(
						LocalizedStrings.getString(541)) });
			// The labels are read, not chosen: the focus moves from the field to the list.
			titleBar.setFocusable(false);
			hintBar.setFocusable(false);

			SessionManager manager = SessionManager.connect();
			SessionHandler service = manager
					.findBinding(currentService);

			String selected = null;
			NotificationItem current = null;

			if (service != null) {
				LoginManager session = service.getSession();
				if (session != null) {
					MailboxAccess activeSource = session.getConnection();
					if (activeSource != null) {
						// The session's current text and source seed both the displayed value and
						// the saved pair that onCommand compares against.
						selected = activeSource.getBody();
						savedName = selected;
						savedItem = activeSource.getSource();
						typeSelector.setItems(
								new ViewItem[] { new TextItem(selected) });
						current = activeSource.getSource();
					}
				}
				if (currentService == SourceType.MYSPACE) {
					ServiceSession mySpaceSvc = (ServiceSession) service;
					ServiceAccount circles = mySpaceSvc.getSession() != null
							? mySpaceSvc.getSession().getConnection()
							: null;
					items = circles != null ? circles.getItems() : null;
				} else {
					items = null;
				}
			}

			if (items != null) {
				String[] listNames = new String[items.size()];
				int selIndex = 0;
				for (int i = 0; i < items.size(); i++) {
					listNames[i] = ((NotificationItem) items.elementAt(i))
							.getLabel();
					// The list whose label matches the current source is preselected; with no
					// match, index 0 is used.
					if (current != null
							&& current.getLabel().equals(listNames[i])) {
						selIndex = i;
					}
				}

				if (listNames.length > 0) {
					if (listChooser == null) {
						listChooser = new ComboBox(listNames, null,
								null, UiTheme.compactLabel, selIndex);
					}
					listChooser.setFocusable(true);
				}
			}
		}

		if (layout == null) {
			layout = new PageList(
					Layouts.getLayoutStyle(StyleManager.themeName, 1));
			// Scrolling moves by one line of the text font.
			layout.setScrollStep(StyleManager.fontText.getHeight());
			if (StyleManager.themeName.equalsIgnoreCase("DeFrog")) {
				layout.setPadding(
						StyleManager.genericMarginH,
						StyleManager.genericMarginV,
						StyleManager.genericMarginH,
						StyleManager.genericMarginV);
			}
		}

		// The hint row and combo box are added only when lists were found.
		if (listChooser != null) {
			layout.setItemsSelecting(new Widget[] {
					titleBar,
					typeSelector,
					hintBar,
					listChooser },
					1);
		} else {
			layout.setItemsSelecting(new Widget[] { titleBar, typeSelector }, 1);
		}
		layout.connect();

		getPageView().setChildren(new Widget[] { primaryMenu, layout });
		resetSize();
	}

	public final void onLeave(ScreenBase next, boolean wasTop) {
		super.onLeave(next, wasTop);
	}

	public final void onCommand(Object command) {
		if (command.equals("SAVE")) {
			NotificationItem selectedCircle = null;

			// selectedCircle stays null when the combo's selection is outside the list range.
			if (items != null && listChooser != null) {
				for (int i = 0; i < items.size(); i++) {
					if (i == listChooser.getSelected()) {
						selectedCircle = (NotificationItem) items
								.elementAt(i);
						break;
					}
				}
			}

			String title;
			title = "";

			// The value returned by notifyDevice on the field is read as the entered text.
			if (nameField.notifyDevice() != null) {
				title = nameField.notifyDevice();
				// An empty Twitter text opens an error popup and aborts the save.
				if (title.length() == 0) {
					if (currentService == SourceType.TWITTER) {
						getUiManager().setCurrentScreen(new PopupDialog(
								LocalizedStrings.getString(558),
								2, new ChoiceItem(
										new ActionCommand2(
												LocalizedStrings.getString(250),
												new RefreshTask2()),
										null)));
						return;
					}
					// Example: with savedName "hi", an empty field and explicitSave false, the
					// title becomes "hi", which matches, so nothing more is sent for the same
					// list. With explicitSave true the title stays "", and a ConnectTask clears
					// the text.
					title = explicitSave || savedName == null ? title : savedName;

					explicitSave = false;
				}
			}

			// This is the same command the cancel key uses. It is queued before the change check,
			// so it runs even when nothing is sent.
			ActionQueue.getInstance().enqueue(new RefreshCommand());

			if (title.equals(this.savedName)
					&& (savedItem == null ? selectedCircle == null
							: savedItem.equals(selectedCircle))) {
				return;
			}

			savedName = title;
			savedItem = selectedCircle;

			ConnectTask connectTask = new ConnectTask(
					title,
					currentService == SourceType.MYSPACE
							? selectedCircle
							: null,
					this.currentService);
			ActionQueue.getInstance().enqueue(connectTask);
		}
	}

	public final void updateSwipeActive(boolean swipeFromRight) {
		super.updateSwipeActive(swipeFromRight);
	}

	/**
	 * For MySpace only the flag is set. Other services save on true and queue a RefreshCommand on
	 * false.
	 */
	public final void onStateChanged(boolean state) {
		explicitSave = true;
		if (currentService != SourceType.MYSPACE) {
			if (state) {
				onCommand("SAVE");
			} else {
				ActionQueue.getInstance().enqueue(new RefreshCommand());
			}
		}
	}

	public final int getScreenType() {
		return 0xd1;
	}
}
