package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

/**
 * Pages 2 and 27: the sign-in form of a service (user name and password). "Sign in" stores the
 * two values in the service's account, waits for the result through a TypeResultTask and sends
 * the login. BannerScreen is the DeFrog variant with the service banner above the form.
 */
public class SignInScreen2 extends BaseScreen2 implements CommandListener2
{
	protected SourceType serviceType;
	protected SessionHandler serviceSession;
	protected PageList form;
	protected TextInputScreen nameField;
	protected MaskableTextItem nameGroup;
	protected TextInputScreen secretField;
	protected MaskableTextItem secretGroup;
	protected ActionCommand2 connectCommand;
	protected ActionCommand2 accountCommand;
	/** Index in the form of the row that takes the focus first. */
	protected int bannerSlot;

	private final ActionCommand2 signInCommand = new ActionCommand2(LocalizedStrings.getString(264), "SIGNIN");

	public SignInScreen2(SourceType serviceType)
	{
		this.serviceType = serviceType;
		this.currentService = serviceType;
		this.serviceSession = SessionManager.connect().findBinding(serviceType);
		buildLayout();
		// A layout that leaves the left key empty (BannerScreen) gets "Sign in" there.
		if (getContainer().getLeftAction() == null)
		{
			getContainer().setLeftAction(this.signInCommand);
		}
	}

	/**
	 * The header, then the two labelled fields, prefilled from the stored account.
	 */
	protected void buildLayout()
	{
		topMenu = getCarousselManager().connect();

		accountCommand = new ActionCommand2(LocalizedStrings.getString(276), ActionCommand.create(2, serviceType));
		setContainer(new ChoiceItem(this.signInCommand, accountCommand));

		String name = "";
		String secret = "";
		if (serviceSession != null)
		{
			ServiceAccount account = serviceSession.getSession().getConnection();
			if (account.getSubject() != null)
			{
				name = account.getSubject();
			}
			if (account.getSender() != null)
			{
				secret = account.getSender();
			}
		}

		Object[] fields = Layouts.loadItems(StyleManager.themeName);
		String caption = LocalizedStrings.getString(23);
		nameField = new TextInputScreen(5, 50, ((ProfileRef) fields[0]).position, null, null, caption, name);
		nameGroup = new MaskableTextItem(fields, nameField);
		secretField = new TextInputScreen(2, 50, ((ProfileRef) fields[0]).position, null, null,
				LocalizedStrings.getString(370), secret);
		secretGroup = new MaskableTextItem(fields, secretField);

		SingleSelectList nameLabel = new SingleSelectList(new TextView());
		nameLabel.setItems(new ViewItem[] { new TextItem(caption) });
		SingleSelectList secretLabel = new SingleSelectList(new TextView());
		secretLabel.setItems(new ViewItem[] { new TextItem(LocalizedStrings.getString(370)) });
		// The labels are read, not chosen: the focus moves from field to field.
		nameLabel.setFocusable(false);
		secretLabel.setFocusable(false);

		form = new PageList(Layouts.buildPanel(StyleManager.themeName, 1));
		form.setPadding(StyleManager.genericMarginH, 0, StyleManager.genericMarginH, 0);
		bannerSlot = 1;
		form.setItemsSelecting(new Widget[] { nameLabel, nameGroup, secretLabel, secretGroup }, bannerSlot);
		form.setScrollStep(StyleManager.fontText.getHeight());

		getPageView().setChildren(new Widget[] { topMenu, form });
	}

	public void onCommand(Object command)
	{
		if (command == "SIGNIN")
		{
			signIn();
		}
	}

	/**
	 * Nothing is sent without a service or with an empty field; an empty field gets the answer
	 * the account gives it (code 37, LoginManager.loginWithCallback), shown as a failed sign-in.
	 */
	private void signIn()
	{
		String name = nameField.notifyDevice();
		String secret = secretField.notifyDevice();
		if (serviceSession == null)
		{
			return;
		}
		if (name == null || name.length() == 0 || secret == null || secret.length() == 0)
		{
			new TypeResultTask(serviceType).onEvent(new MessageBody(37, "", serviceType));
			return;
		}
		final LoginManager session = serviceSession.getSession();
		session.getConnection().setName(name);
		session.getConnection().setSender(secret);
		// The login is queued after the TypeResultTask, so the task listens before an answer can
		// come.
		ActionQueue.getInstance().enqueue(new TypeResultTask(serviceType));
		ActionQueue.getInstance().enqueue(new RunnableTask(false)
		{
			public void run()
			{
				session.loginWithCallback(null);
			}
		});
	}

	/**
	 * After a failed sign-in: clears the password when asked and puts the focus back on the name.
	 */
	public final void onReset(boolean clearSecret)
	{
		if (clearSecret)
		{
			secretField.setText("");
		}
		form.setPosition(bannerSlot);
	}

	public int getScreenType()
	{
		return 2;
	}
}
