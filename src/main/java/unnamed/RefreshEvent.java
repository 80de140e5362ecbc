package unnamed;

import impl.LocalizedStrings;

/**
 * Creates the account (account_create) once the licence is accepted. The registration page passes
 * the e-mail, country code, phone number and country index; accepting the licence without that page
 * sends them empty. Success keeps the number and country and signs in again; a refusal shows the
 * server's message over the page.
 */
public final class RefreshEvent extends RunnableTask implements ResultListener3 {
	private String email = "";
	private String countryCode = "";
	private String phone = "";
	private int countryIndex = -1;

	public RefreshEvent() {
		super(false);
	}

	/**
	 * The country index is the chooser's position; it is kept once the account exists.
	 */
	public RefreshEvent(String email, String countryCode, String phone, int countryIndex) {
		super(false);
		this.email = email;
		this.countryCode = countryCode;
		this.phone = phone;
		this.countryIndex = countryIndex;
	}

	public final void run() {
		getUiManager().setCurrentScreen(new ProgressPopup(LocalizedStrings.getString(60), null));
		AccountCreateRequest request = new AccountCreateRequest();
		request.reset();
		request.setEmail(this.email);
		request.setCountryCode(this.countryCode);
		request.setPhone(this.phone);
		request.setListener(this);
		RequestDispatcher.getInstance().enqueue(request);
	}

	public final void onResult(BaseRequest request) {
		ServerResponse response = request.getConnection2();
		GameCanvas canvas = getUiManager();
		// Closes the progress popup.
		canvas.returnToPrevious();
		if (response.getErrorCode() == 1) {
			if (this.countryIndex >= 0) {
				getLoginSession().setRetryCount(this.countryIndex);
				getLoginSession().setGatewayUrl(this.countryCode);
				AppSettings.getInstance().setValue(AppSettings.msisdn, this.phone);
			}
			canvas.setCurrentScreen(new PopupDialog(LocalizedStrings.getString(144), 1,
					new ChoiceItem(new ActionCommand2(LocalizedStrings.getString(250), new SignInScreen3()), null)));
			return;
		}
		String message = response.getUserMessage();
		if (message == null || message.length() == 0) {
			message = LocalizedStrings.getString(162);
		}
		canvas.setCurrentScreen(new PopupDialog(message, 2,
				new ChoiceItem(null, new ActionCommand2(LocalizedStrings.getString(250), new EmptyScreen()))));
	}
}
