package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

/**
 * Page 207, the Compose tab of TWITTER: one 140-character field and "Tweet", which posts the text
 * as the user's status through a ConnectTask. While a tweet is on its way no other is sent;
 * ConnectTask clears the field and the pending mark when it has been posted.
 */
public final class ChatScreen extends BaseScreen2 implements CommandListener2
{
	private static ChatScreen instance = null;

	private final ActionCommand2 tweetCommand = new ActionCommand2(LocalizedStrings.getString(562), "TWEET");
	private final TextInputScreen tweetField;
	private boolean updatePending = false;

	public static synchronized ChatScreen getInstance()
	{
		if (instance == null)
		{
			instance = new ChatScreen();
		}
		return instance;
	}

	private ChatScreen()
	{
		currentService = SourceType.TWITTER;
		topMenu = getCarousselManager().connect();
		bottomMenu = ServiceTabFactory.getPolicy(currentService);
		bottomMenu.setPosition(0, topMenu.getHeight());

		Object[] fields = Layouts.loadItems(StyleManager.themeName);
		String prompt = LocalizedStrings.getString(557);
		tweetField = new TextInputScreen(6, 140, ((ProfileRef) fields[0]).position, prompt, null, prompt, "");
		MaskableTextItem tweetForm = new MaskableTextItem(fields, tweetField);
		tweetForm.setVisible(true);

		PageList form = new PageList(new SoftKeyButton(1));
		form.setChildren(new Widget[] { tweetForm });
		setContainer(new ChoiceItem(tweetCommand, null));
		getPageView().setChildren(new Widget[] { topMenu, bottomMenu, form });
	}

	public final void initLayout(ScreenBase previous, boolean focused)
	{
		super.initLayout(previous, focused);
		if (focused)
		{
			bottomMenu.setPage(1);
		}
	}

	/**
	 * An empty field sends nothing.
	 */
	public final void onCommand(Object command)
	{
		if (command == "TWEET" && !updatePending)
		{
			String text = tweetField.notifyDevice();
			if (StringUtil.isNotEmpty(text))
			{
				updatePending = true;
				ActionQueue.getInstance().enqueue(new ConnectTask(text, SourceType.TWITTER));
			}
		}
	}

	public final void setUpdatePending(boolean pending)
	{
		updatePending = pending;
	}

	public final void clearInput()
	{
		tweetField.setText("");
	}

	public final int getScreenType()
	{
		return 207;
	}
}
