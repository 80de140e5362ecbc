package unnamed;

/**
 * Builds the application's own pages: home, about, the first-use notices, registration, settings,
 * tips and the minimise and exit confirmations. It is registered as the "ScreenFactory" service.
 */
public final class ScreenFactory {

	/**
	 * Returns the page for the id, or null for an id that is not an application page. Page 11
	 * takes the data-plan link as its data.
	 */
	public final BaseScreen2 createScreen(int pageId, Object data) {
		switch (pageId) {
			case 4:
				return new MainMenuScreen(true);
			case 8:
				return StatusScreen2.getInstance();
			case 9:
				return new ConfirmScreen(1);
			case 10:
				return new ConfirmScreen(2);
			case 11:
				return new InfoScreen((String) data);
			case 12:
				return new AccountScreen();
			case 21:
				return new ConfirmScreen2(1);
			case 22:
				return new ConfirmScreen2(2);
			case 24:
				return new PreferencesScreen();
			case 26:
				return new AboutScreen();
			case 28:
				return new ContactSelectScreen();
			case 29:
				// Registration starts with the data-charges notice where it applies, else with the
				// licence.
				return new ConfirmScreen(AppUtil.shouldShowDataChargesScreen() ? 1 : 2);
			default:
				return null;
		}
	}
}
