/*
 * Builds the app's menus: shared static menu items, a per-service options panel, a log-level
 * picker and the action menu of a feed item. createFor picks the concrete command class from the
 * SourceType. connect and buildItemMenu use the service held by each instance to find its session
 * binding and to tag the commands they create. The static items are built once, when the class is
 * first used, and every panel that connect returns reuses them.
 */
package unnamed;

import impl.LocalizedStrings;

public abstract class ActionCommand extends RunnableTask
{
	/**
	 * Service this command acts for. connect looks up its session binding with it, and
	 * buildItemMenu passes it to every command it creates.
	 */
	private SourceType			service;

	/**
	 * Must stay above helpCommand and infoCommand: static fields are initialised in source order,
	 * so those labels would read it as null if it came later.
	 */
	private static String		deviceName			= AppUtil.getAppTitle();

	public static final ImageMenuItem	loginCommand		= new ImageMenuItem(NavigationTask.createPage(4, SourceType.APP, 1), (LocalizedStrings.getString(300)));

	public static final ImageMenuItem	helpCommand			= new ImageMenuItem(NavigationTask.createPage(22, SourceType.APP, 1), (LocalizedStrings
																	.getStringWithArg(393, deviceName)));

	public static final ImageMenuItem	infoCommand			= new ImageMenuItem(new LoginCheckTask(), (LocalizedStrings.getStringWithArg(305, deviceName)));

	/**
	 * Declared before logoutCommand for the same reason: that item's label is read from it during
	 * class initialisation.
	 */
	private static String		carrierVersion		= AppUtil.getCarrierTitle();

	public static final ImageMenuItem	logoutCommand		= new ImageMenuItem(NavigationTask.createPage(24, SourceType.APP, 1), carrierVersion);

	public static final ImageMenuItem	feedbackCommand		= new ImageMenuItem(new ManualLoadTask(), (LocalizedStrings.getString(293)));

	static
	{
		new ImageMenuItem(new RefreshCommand(), (LocalizedStrings.getString(304)));
	}

	private static ActionCommand2			refreshCommand2sub	= new ActionCommand2(LocalizedStrings.getString(267), new RefreshCommand());

	static
	{
		new ChoiceItem(refreshCommand2sub, null);
	}

	/**
	 * Built through createFor, so with APP this is a MenuCommand for mode 1.
	 */
	public static final ImageMenuItem	pollCommand			= new ImageMenuItem(createFor(1, null, SourceType.APP), (LocalizedStrings.getString(301)), true);

	public static final ImageMenuItem	settingsCommand		= new ImageMenuItem(NavigationTask.createPage(26, SourceType.APP, 1), (LocalizedStrings.getString(277)));

	/**
	 * This item and the next two go into the options panel only when debug mode is on; see
	 * connect.
	 */
	private static ImageMenuItem			logLevelCommand		= new ImageMenuItem(createFor(13, null, SourceType.APP), "LOG LEVEL", true);

	private static ImageMenuItem			logCommand2			= new ImageMenuItem(new ModeTask(0), "Show Log");

	private static ImageMenuItem			logCommand3			= new ImageMenuItem(new ModeTask(1), "Clear Log");

	public static ActionCommand create(int mode, SourceType service)
	{
		return createFor(mode, null, service);
	}

	/**
	 * Compares against each known SourceType by identity. A null or unmatched service falls
	 * through to MenuCommand, the same class used for APP. The source object is passed on
	 * unchanged.
	 */
	public static ActionCommand createFor(int mode, Object source, SourceType service)
	{
		if (service == SourceType.APP)
		{
			return new MenuCommand(mode, source);
		}
		else if (service == SourceType.FACEBOOK)
		{
			return new MenuActionTask(mode, source);
		}
		else if (service == SourceType.TWITTER)
		{
			return new CommandTask(mode, source);
		}
		else if (service == SourceType.MYSPACE)
		{
			return new PeopleTask(mode, source);
		}
		else if (service == SourceType.RSS)
		{
			return new ActionMenuCommand(mode, source);
		}
		else
		{
			return new MenuCommand(mode, source);
		}
	}

	protected ActionCommand(int mode, SourceType service)
	{
		super(false);
		this.service = service;
	}

	public abstract void run();

	/**
	 * Builds the options panel in a fixed order: feedback, an optional switch item, logout, info,
	 * help and poll, then the three log items in debug mode. The array is sized from the same two
	 * flags that guard the optional writes, so every slot is filled: online and debug gives 5 + 1
	 * + 3 = 9 items, and neither gives 5.
	 */
	public final HorizontalPanel connect()
	{
		boolean isAvailable = false;
		boolean isDebug = false;

		LoginManager s = null;
		SessionHandler session = null;
		// The switch item appears only when the service has a binding, is neither RSS nor APP, has
		// a session, and that session reports ONLINE.
		if ((session = SessionManager.connect().findBinding(service)) != null)
		{
			if ((service != SourceType.RSS) && (service != SourceType.APP))
			{
				if ((s = session.getSession()) != null)
				{
					if (s.getStatus() == ConnectionState.ONLINE)
						isAvailable = true;
				}
			}
		}

		isDebug = AppUtil.isDebugEnabled();

		ImageMenuItem[] commands = new ImageMenuItem[5 + (isAvailable ? 1 : 0) + (isDebug ? 3 : 0)];

		int i = 0;

		commands[i++] = feedbackCommand;

		if (isAvailable)
		{
			// The label is string 294, a space, then the service's display name.
			commands[i++] = new ImageMenuItem(new ServiceSwitchCommand(false, service), (new StringBuffer(LocalizedStrings.getString(294))).append(" ").append(
					service.getDisplayName()).toString());
		}

		commands[i++] = logoutCommand;
		commands[i++] = infoCommand;
		commands[i++] = helpCommand;
		commands[i++] = pollCommand;

		if (isDebug)
		{
			commands[i++] = logLevelCommand;
			commands[i++] = logCommand2;
			commands[i++] = logCommand3;
		}

		return new HorizontalPanel(commands);
	}

	/**
	 * Creates one item per level code from 0 to LevelType.count - 1, so each array index equals a
	 * level code. The current log level's code is passed to the panel with the items.
	 */
	public static HorizontalPanel buildLogLevelMenu()
	{
		ImageMenuItem[] commands = new ImageMenuItem[LevelType.count];
		for (int i = 0; i < LevelType.count; ++i)
		{
			LevelType level = LevelType.fromCode(i);
			commands[i] = new ImageMenuItem(new LogMessageTask(level), level.getName());
		}

		return new HorizontalPanel(commands, Log.getLevel().getCode(), 1, false);
	}

	/**
	 * Returns null for a null item. Otherwise the array is indexed by each PostType's code, so the
	 * slots of types that are not enabled stay null and callers must skip them.
	 */
	protected final ImageMenuItem[] buildItemMenu(FeedItem request)
	{
		if (request == null)
			return null;

		PostType ptype = request.getTagList();
		ImageMenuItem[] commands = null;

		// Build the list according to the flags
		int nCommands = 0;
		int flags;

		// Count the set flags.
		for (flags = ptype.getFlags(); flags != 0; flags = (flags >> 1))
			nCommands += (flags & 1);

		// Unknown or repeated actions put a code past the count of flags; the array reaches it.
		PostType[] types = { PostType.COMMENT, PostType.WRITE_ON_WALL, PostType.LIKE, PostType.MESSAGE, PostType.POKE,
				PostType.PROFILE_COMMENT, PostType.STATUS_COMMENT };
		for (int i = 0; i < types.length; i++)
			if (types[i].hasFlag(ptype))
				nCommands = Math.max(nCommands, types[i].getCode() + 1);

		// Example: if the flags have two bits set and the enabled types have codes 0 and 4, the
		// bit count gives 2, but the max step raises it to 5, so commands[4] fits and slots 1 to 3
		// stay null.
		commands = new ImageMenuItem[nCommands];

		// COMMENT, LIKE and POKE wrap an UpdateTask. The other types wrap a page built by
		// NavigationTask.
		if (PostType.COMMENT.hasFlag(ptype))
			commands[PostType.COMMENT.getCode()] = new ImageMenuItem(new UpdateTask(
					ActionType.COMMENT, service, request, null), PostType.COMMENT.getLabel());

		if (PostType.WRITE_ON_WALL.hasFlag(ptype))
			commands[PostType.WRITE_ON_WALL.getCode()] = new ImageMenuItem(NavigationTask.createPageTyped(
					219, request, 1, service, 1), PostType.WRITE_ON_WALL.getLabel());

		if (PostType.LIKE.hasFlag(ptype))
			commands[PostType.LIKE.getCode()] = new ImageMenuItem(new UpdateTask(ActionType.LIKE, service,
					request, null), PostType.LIKE.getLabel());

		if (PostType.MESSAGE.hasFlag(ptype))
			commands[PostType.MESSAGE.getCode()] = new ImageMenuItem(NavigationTask.createPageTyped(
					217, request, 1, service, 1), PostType.MESSAGE.getLabel());

		if (PostType.POKE.hasFlag(ptype))
			commands[PostType.POKE.getCode()] = new ImageMenuItem(new UpdateTask(ActionType.POKE, service, request, null),
					PostType.POKE.getLabel());

		if (PostType.PROFILE_COMMENT.hasFlag(ptype))
			commands[PostType.PROFILE_COMMENT.getCode()] = new ImageMenuItem(NavigationTask.createPageTyped(
					219, request, 3, service, 1), PostType.PROFILE_COMMENT.getLabel());

		if (PostType.STATUS_COMMENT.hasFlag(ptype))
			commands[PostType.STATUS_COMMENT.getCode()] = new ImageMenuItem(NavigationTask.createPageWithData(215,
					request, service, 1), PostType.STATUS_COMMENT.getLabel());

		return commands;
	}
}
