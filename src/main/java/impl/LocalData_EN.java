/*
 * Builds the English text table. The single constructor puts each display string into the
 * inherited entries collection under an integer key, so the table is complete as soon as an
 * instance exists. Each string is tied only to its key, never to the position of its call, so
 * nothing depends on the order of the statements. Many values hold numbered placeholders such as
 * {0} and {1} for the caller to fill. The long help texts pack headings and items into one string,
 * using '$' and '%' as separators. Keys run from 3 to 653 with gaps, and none is put twice.
 */
package impl;

/**
 * Declares no fields or methods of its own. Every string goes into the entries member it inherits,
 * so this subclass decides only the English contents and leaves storage to that member.
 */
public class LocalData_EN extends StringTable{

	/**
	 * Does all its work in one pass: each statement boxes a key with new Integer and pairs it with
	 * its text. No key appears twice, so the statements can be reordered or regrouped without
	 * changing the final contents. A new string needs an unused number, such as one of the gaps
	 * (for example 218, 247 or 490 to 494); reusing a number would make two statements target one
	 * key.
	 */
	public LocalData_EN(){
		// Keys 1 and 2 are never put, so the table starts at 3. This entry takes one argument:
		// with user42 as {0} it reads Request to add user42 has been sent.
		entries.put(new Integer(3), "Request to add {0} has been sent");
		// Keys 4 to 6 hold a removal question followed by success and failure texts. Only the
		// question takes an argument, the name in {0}.
		entries.put(new Integer(4), "Are you sure you want to remove {0}?");
		entries.put(new Integer(5), "Removed!");
		entries.put(new Integer(6), "Removing contact failed.");
		// Needs two arguments that are filled independently, even when both are the same name.
		// With userA for both it reads "Hello!" from userA. userA wants to exchange contact
		// details with you, and the backslash-escaped quotes become part of the text.
		entries.put(new Integer(7), "\"Hello!\" from {0}. {1} wants to exchange contact details with you.");
		entries.put(new Integer(8), "{0} added to Contacts");
		// Places its two arguments around a colon and an escaped newline. With userA and hi it
		// yields userA:, a line break, then hi, so the second argument always starts on its own
		// line.
		entries.put(new Integer(9), "{0}: \n{1}");
		entries.put(new Integer(10), "Sign in automatically");
		entries.put(new Integer(11), "User Name");
		entries.put(new Integer(12), "Sign In");
		entries.put(new Integer(13), "For existing users");
		entries.put(new Integer(14), "Create account");
		entries.put(new Integer(15), "Contact Name");
		entries.put(new Integer(16), "For new users");
		entries.put(new Integer(17), "Enter name of the person you want to add to your Contacts:");
		entries.put(new Integer(18), "Enter a new name for the contact above:");
		entries.put(new Integer(19), "Enter the phone number of the person you want to add to your Contacts");
		entries.put(new Integer(20), "You can now start calling landlines and mobiles from Skype");
		entries.put(new Integer(21), "SkypeOut is now disabled which means you can't call ordinary phones from Skype");
		// Key 22 carries the same meaning as key 11 with different spacing (Username versus User
		// Name). The two are independent entries, so changing one leaves the other as it is.
		entries.put(new Integer(22), "Username");
		entries.put(new Integer(23), "Email address:");
		entries.put(new Integer(24), "Username or email address:");
		entries.put(new Integer(25), "Password (case sensitive)");
		entries.put(new Integer(26), "(case sensitive)");
		entries.put(new Integer(27), "Choose your user Name");
		entries.put(new Integer(28), "Password");
		entries.put(new Integer(29), "Repeat password");
		entries.put(new Integer(30), "Email address");
		// The \n escape puts a real line break into the value, so the message has two lines: the
		// statement and the request to retry.
		entries.put(new Integer(31), "Passwords don't match.\nPlease try again.");
		// Keys 32 and 33 only state a length range of 5 to 12 characters. Nothing in this table
		// checks input, so this text is the only place in the class where that range appears.
		entries.put(new Integer(32), "(5-12 char)");
		entries.put(new Integer(33), "(5-12 char, case sensitive)");
		entries.put(new Integer(34), "(used to recover lost password)");
		entries.put(new Integer(35), "Your Skype account is set up. Welcome!");
		entries.put(new Integer(36), "Skype Credit.");
		entries.put(new Integer(37), "Top-up at www.skype.com");
		entries.put(new Integer(38), "Enter an ordinary phone number to dial");
		entries.put(new Integer(39), "Add a SkypeOut contact");
		entries.put(new Integer(40), "Call ordinary phones");
		entries.put(new Integer(41), "or");
		// Takes three arguments on two lines. With App, 1.0 and A1 it reads App Version 1.0, a
		// line break, then Carrier Device ID : A1, keeping the space before the colon.
		entries.put(new Integer(42), "{0} Version {1}\nCarrier Device ID : {2}");
		// The value begins with a line break and surrounds {0} with blank lines (\n\n on each
		// side). Whatever is passed as the argument therefore stands as its own paragraph after
		// the fixed notice.
		entries.put(new Integer(43), "\nCopyright 2004-2010 Examplesoft, Inc.\nPatents Pending, Examplesoft Inc.\nExamplesoft, ExamplesoftMobile, associated logos and symbols are trademarks of Examplesoft Inc. \n\n{0}\n\n");
		// Uses {0} three times and {1}, {2} and {3} once each, so four arguments are needed and
		// the first is repeated in every spot. The trailing space after the last sentence belongs
		// to the value.
		entries.put(new Integer(44), "The use of the {0} application is subject to acceptance of the {0} End User License Agreement. See {1}. Access to {0} is charged at your price plan data rates. For details of your price plan see {2}. Don't forget, please play it safe with {0}. See {3} for Tips for safe Social Networking. ");
		entries.put(new Integer(45), "Saved!");
		entries.put(new Integer(46), "Sign me in");
		entries.put(new Integer(47), "Manually");
		entries.put(new Integer(48), "When Skype starts");
		entries.put(new Integer(49), "Language");
		// Keys 50 and 51 cover the two outcomes of a language change: a question offering to
		// restart now, and a notice that the change waits for the next start.
		entries.put(new Integer(50), "Language change requires Skype to restart. Restart now?");
		entries.put(new Integer(51), "Language will be changed the next time you run Skype");
		entries.put(new Integer(52), "Connecting...");
		entries.put(new Integer(53), "Cancelling...");
		// Keys 54 and 55 have no placeholder and end in a preposition, so the service name is not
		// part of the value and must be added after it by whatever shows the text. Key 96 follows
		// the same pattern.
		entries.put(new Integer(54), "Signing out of");
		entries.put(new Integer(55), "Signing in to");
		entries.put(new Integer(56), "Please wait...");
		entries.put(new Integer(57), "Warming up...");
		entries.put(new Integer(58), "Searching...");
		entries.put(new Integer(59), "Exiting...\nSee you next time!");
		entries.put(new Integer(60), "Creating account...");
		// Keys 61 to 68 mix lower-case error texts with upper-case headings such as keys 62 and
		// 68. Only key 63 takes an argument.
		entries.put(new Integer(61), "missing parameters");
		entries.put(new Integer(62), "LOGIN ERROR");
		entries.put(new Integer(63), "Leaving {0}");
		entries.put(new Integer(64), "can't open browser, missing url");
		entries.put(new Integer(65), "mail is not supported");
		entries.put(new Integer(66), "missing email address or password");
		entries.put(new Integer(67), "You already sign in to this Email account");
		entries.put(new Integer(68), "BUDDY-AUTHORIZATION ERROR");
		// Keys 69 and 74 hold identical text, and keys 70 and 75 differ only in can't versus could
		// not. They are separate entries, so an edit to one does not carry over to its twin.
		entries.put(new Integer(69), "Message {0} has been deleted");
		entries.put(new Integer(70), "Message {0} can't be deleted");
		entries.put(new Integer(71), "from");
		entries.put(new Integer(72), "This message has no subject.\nSelect OK to send it anyway.");
		entries.put(new Integer(73), "failed to send mail");
		entries.put(new Integer(74), "Message {0} has been deleted");
		entries.put(new Integer(75), "Message {0} could not be deleted");
		// Key 76, like key 71, is a single word with no placeholder. The rest of the phrase around
		// it is not held in this table.
		entries.put(new Integer(76), "wrote");
		entries.put(new Integer(77), "Add Channel");
		entries.put(new Integer(78), "Delete All Articles");
		entries.put(new Integer(79), "Full Article");
		entries.put(new Integer(80), "Delete Article");
		entries.put(new Integer(81), "Email Article");
		entries.put(new Integer(82), "View in Browser");
		entries.put(new Integer(83), "Remove Channel");
		entries.put(new Integer(84), "View Profile");
		entries.put(new Integer(85), "Poke");
		entries.put(new Integer(86), "Write on Wall");
		entries.put(new Integer(87), "Message");
		entries.put(new Integer(88), "Manage {0}");
		entries.put(new Integer(89), "Status Manager");
		entries.put(new Integer(90), "Go to Feeds");
		entries.put(new Integer(91), "Can't sign in to {0}");
		entries.put(new Integer(92), "We couldn't sign you in");
		entries.put(new Integer(93), "Today");
		entries.put(new Integer(94), "Yesterday");
		entries.put(new Integer(95), "Older");
		entries.put(new Integer(96), "You're not logged in to");
		entries.put(new Integer(97), "Contacts");
		entries.put(new Integer(98), "Chats");
		entries.put(new Integer(99), "Buddies");
		entries.put(new Integer(100), "Retrieve");
		entries.put(new Integer(101), "From");
		entries.put(new Integer(102), "Cc");
		// Keys 103 and 106 both read Sent, and keys 97, 227 and 394 all read Contacts. Each number
		// is a separate entry, so a wording change must be made in every key that carries the
		// text.
		entries.put(new Integer(103), "Sent");
		entries.put(new Integer(104), "Subj");
		entries.put(new Integer(105), "Inbox");
		entries.put(new Integer(106), "Sent");
		entries.put(new Integer(107), "Draft");
		// Keys 108 to 111 hold upper-case identifier-style tokens rather than sentences. Anything
		// that displays them shows the token exactly as spelled here.
		entries.put(new Integer(108), "GMAIL");
		entries.put(new Integer(109), "YAHOO_MAIL");
		entries.put(new Integer(110), "AOL_MAIL");
		entries.put(new Integer(111), "OTHER");
		entries.put(new Integer(112), "Categories");
		entries.put(new Integer(113), "Articles");
		entries.put(new Integer(114), "Channels");
		entries.put(new Integer(115), "Select All");
		entries.put(new Integer(116), "Remove All");
		entries.put(new Integer(117), "Channel");
		entries.put(new Integer(118), "Max Number of articles");
		entries.put(new Integer(119), "per Channel");
		entries.put(new Integer(120), "Respond");
		entries.put(new Integer(121), "Friends");
		entries.put(new Integer(122), "Status");
		entries.put(new Integer(123), "Profile");
		entries.put(new Integer(124), "Stream");
		entries.put(new Integer(125), "Chat");
		// Key 126 is a single long instruction with no placeholder and no line break of its own.
		entries.put(new Integer(126), "This will take you to the browser where you need to enter your username and password. When you are done, exit the browser to return to the application.");
		entries.put(new Integer(127), "Please add me");
		entries.put(new Integer(128), "Hello");
		entries.put(new Integer(129), "Change");
		entries.put(new Integer(130), "Next");
		entries.put(new Integer(131), "Could not update your channels state. General error");
		entries.put(new Integer(132), "I have read, understood, and accept");
		// Keeps a space between {0} and the exclamation mark: with App it reads Welcome To The App
		// !, space included.
		entries.put(new Integer(133), "Welcome To The {0} !");
		entries.put(new Integer(134), "Are you a new or existing user?");
		// Quotes the words 'Existing' and 'New User', which also exist as keys 156 and 155. The
		// quoted words here are fixed text and do not follow edits to those keys.
		entries.put(new Integer(135), "If you already have a {0} username and password, choose 'Existing', otherwise choose 'New User'");
		entries.put(new Integer(136), "Data Charges May Apply");
		// Needs two arguments, {0} at the start and {1} in the recommendation. Passing the same
		// name twice produces a sentence that names it both times.
		entries.put(new Integer(137), "{0} uses a large amount of data and you are responsible for all the Data charges incurred. We recommend you subscribe to an unlimited Data rate Plan before using {1} to avoid high data charges on your bill. Do you want to continue?");
		// Keys 138 and 139 are alternative data-charge notices. Key 138 takes one argument, while
		// key 139 has no placeholder and spells out its contact details as fixed text, so changing
		// them means editing the value itself.
		entries.put(new Integer(138), "This service uses data and you are responsible for any data charges incurred. Press continue to use {0} or to subscribe to a Contoso Wireless data plan.");
		entries.put(new Integer(139), "This service uses data and you are responsible for any data charges incurred. To manage your data charges, Northwind Mobile recommends that you subscribe to a monthly data plan. To add a data plan, please call Customer Service at 611, 1-800-555-0100, or login to your account at northwind.example/mywireless.");
		entries.put(new Integer(140), "End User License Agreement (EULA)");
		entries.put(new Integer(141), "Terms and Conditions");
		// Takes two arguments and gives the agreement terms as fixed prose. The web address inside
		// is literal text, not a placeholder like the {1} of key 619.
		entries.put(new Integer(142), "The use of the {0} is subject to terms and conditions of an end user license agreement (EULA) by and between you and Examplesoft inc. The terms of the EULA as well as Examplesoft Privacy Policy may be found at www.examplesoft.example. By using the {1} application you agree to be bound by the terms of the EULA. The terms of the EULA may change from time to time.");
		entries.put(new Integer(143), "Hi there! Before you start using {0}, you must accept our EULA.");
		entries.put(new Integer(144), "You have successfully completed the registration process");
		entries.put(new Integer(145), "Important info:");
		// Takes three arguments, each in a separate placeholder even where the same name would be
		// passed. The escaped quotes mark menu paths such as Help > Tips & Tricks, and the double
		// spaces before each quote are part of the text.
		entries.put(new Integer(146), "There are many shortcut keys that make {0} even easier to use. Check them out in  \"Help\" >  \"Tips & Tricks.\" Also view and modify your {1} settings from  \"More\" >  \"Manage {2}.\"");
		entries.put(new Integer(147), "Add Services?");
		entries.put(new Integer(148), "The {0} informs you about what is going on in your favorite web services such as Mail, AIM, Facebook and news and blogs. Would you like to add some services to the {1} now? (You can always add services later from Manage {2})");
		entries.put(new Integer(149), "You can easily set up supported services in the {0} by selecting the \"Manage The {1}\" option from the More menu in the {2} Application");
		entries.put(new Integer(150), "Please choose a service to . If you are done ing services, select the Launch from the More menu");
		entries.put(new Integer(151), "Invalid email address");
		entries.put(new Integer(152), "Sign in to {0}");
		entries.put(new Integer(153), "Remember Me");
		entries.put(new Integer(154), "Sign Me In Automatically");
		entries.put(new Integer(155), "New User");
		entries.put(new Integer(156), "Existing");
		// Takes the current step and the total: with 2 and 3 it reads Register (Step 2 of 3).
		entries.put(new Integer(157), "Register (Step {0} of {1})");
		entries.put(new Integer(158), "Check here if you'd like to receive product news about {0}");
		entries.put(new Integer(159), "Country");
		entries.put(new Integer(160), "Mobile Phone Number");
		entries.put(new Integer(161), "Enter Your Phone Number:");
		entries.put(new Integer(162), "Please confirm your registration data (go to 'More - Fix Errors' to make changes)");
		entries.put(new Integer(163), "Invalid phone number");
		entries.put(new Integer(164), "Skip");
		entries.put(new Integer(165), "Invalid Information");
		entries.put(new Integer(166), "{0} Help");
		// Uses three placeholders, and two \n\n pairs split the help into three paragraphs. Its
		// example number and format hint repeat the format shown in keys 169 and 195, so the three
		// texts match only while edited together.
		entries.put(new Integer(167), "Your phone number is required so we can send real time updates to {0}. Don't worry, we'll keep your number private and won't use it for anything else. Your US phone number should be entered as a 10 digit number without any symbols. For example: 5551234567.\n\nYour email address is not required, but we recommend you enter it so you can receive important product updates regarding {1}.\n\nIf you need more help, check out our FAQ and Userguide at www.examplesoft.example/support. Thanks for using {2}!");
		entries.put(new Integer(168), "Sorry, the email address is invalid. Please try again or leave the field blank.\n(Format: username@domain.com)");
		// Keys 169 and 195 carry the same message with different layouts. Key 169 breaks the line
		// before the format hint, while key 195 keeps it on one line after two spaces. Each must
		// be edited on its own.
		entries.put(new Integer(169), "Sorry, the phone number is invalid. Please try again. \n(format: 5551234567)");
		entries.put(new Integer(170), "(Required to send real time updates).");
		entries.put(new Integer(171), "Enter Email Address");
		// Key 172 begins with a space and key 174 does not. The leading space lets key 172 follow
		// a label such as key 171 directly without another separator.
		entries.put(new Integer(172), " (Optional)");
		entries.put(new Integer(173), "(Enter your email address if you want to receive product updates).");
		entries.put(new Integer(174), "Confirm");
		entries.put(new Integer(175), "Minimize?");
		entries.put(new Integer(176), "Tip:");
		// Takes one argument, the name being minimized. The quoted words 'No' and 'Exit' match
		// keys 255 and 251 but are fixed here.
		entries.put(new Integer(177), "Minimizing {0} keeps the application running in the background (provided your phone allows it) so that all your services remain up to date. If you want to stop all data usage, click 'No' and select 'Exit' from the More menu.");
		entries.put(new Integer(178), "You are now leaving the {0} Application. Standard data charges will apply");
		entries.put(new Integer(179), "Don't remind me again");
		entries.put(new Integer(180), "Exit?");
		// Takes two arguments: the first sits inside the quoted menu path after 'More' >, the
		// second mid-sentence.
		entries.put(new Integer(181), "This will close the application, but you will continue to be notified of important events (you can turn off notifications in 'More' > '{0}'). When you relaunch {1} your services will be signed in according to your sign in settings.");
		entries.put(new Integer(182), "Don't ask me again");
		// Holds only {0}, so after substitution the text is exactly the first argument with
		// nothing around it.
		entries.put(new Integer(183), "{0}");
		entries.put(new Integer(184), "{0} Settings");
		entries.put(new Integer(185), "{0} Sign In Settings");
		// Keys 186 to 191 come in label-and-explanation pairs (186 with 187, 188 with 189, 190
		// with 191). Key 186 and key 153 differ only in the case of Me, yet they are separate
		// entries.
		entries.put(new Integer(186), "Remember me");
		entries.put(new Integer(187), "Remembers the usernames for my signed in services (but not the passwords).");
		entries.put(new Integer(188), "Sign me in automatically");
		entries.put(new Integer(189), "Automatically signs me in to the services I was signed in to when I exited the {0}.");
		entries.put(new Integer(190), "Notify if Exit");
		entries.put(new Integer(191), "Launches the app to notify you of new messages if you've exited the app.");
		entries.put(new Integer(192), "Please select a category and add your favorite channels");
		entries.put(new Integer(193), "Are you sure you want to delete this mail?");
		entries.put(new Integer(194), "Please sign in using your email address and password");
		entries.put(new Integer(195), "Sorry, the phone number is invalid.  Please try again. (format: 5551234567)");
		entries.put(new Integer(196), "(Original message will be appended)");
		entries.put(new Integer(197), "You must read and accept the End User License Agreement to continue");
		entries.put(new Integer(198), "General Settings");
		entries.put(new Integer(199), "Notification Settings");
		entries.put(new Integer(200), "Facebook Settings");
		entries.put(new Integer(201), "RSS Settings");
		entries.put(new Integer(202), "AIM Settings");
		entries.put(new Integer(203), "Please select the notifications you would like to receive.");
		entries.put(new Integer(204), "{0} in Background");
		entries.put(new Integer(205), "{0} in Foreground");
		entries.put(new Integer(206), "Sound/Vibration");
		entries.put(new Integer(207), "New Email");
		entries.put(new Integer(208), "New IM Chat");
		entries.put(new Integer(209), "New IM Chat Message");
		entries.put(new Integer(210), "New Facebook Message/Poke/Wall");
		entries.put(new Integer(211), "My Phone Number (required for app to run properly)");
		entries.put(new Integer(212), "----- Original Message -----");
		entries.put(new Integer(213), "(Original article will be appended)");
		entries.put(new Integer(214), "Wall");
		entries.put(new Integer(215), "Your mail has been sent");
		entries.put(new Integer(216), "View EULA");
		entries.put(new Integer(217), "EULA");
		entries.put(new Integer(219), "Skype\u2122");
		entries.put(new Integer(220), "Terms of Service");
		entries.put(new Integer(221), "Help");
		entries.put(new Integer(222), "Add a contact");
		entries.put(new Integer(223), "Create account");
		entries.put(new Integer(224), "Sign In");
		entries.put(new Integer(225), "Sign in to Email");
		entries.put(new Integer(226), "Sign in to IM");
		entries.put(new Integer(227), "Contacts");
		entries.put(new Integer(228), "Add a SkypeOut contact");
		entries.put(new Integer(229), "Call phones");
		entries.put(new Integer(230), "Settings");
		entries.put(new Integer(231), "For your information");
		entries.put(new Integer(232), "No Emergency Calls");
		entries.put(new Integer(233), "Add people");
		entries.put(new Integer(234), "View participants");
		entries.put(new Integer(235), "Chats");
		entries.put(new Integer(236), "Set topic");
		entries.put(new Integer(237), "Select participants");
		entries.put(new Integer(238), "to");
		entries.put(new Integer(239), "Compose");
		entries.put(new Integer(240), "Friends");
		entries.put(new Integer(241), "Feed");
		entries.put(new Integer(242), "Choose an IM service");
		entries.put(new Integer(243), "Choose an Email service");
		entries.put(new Integer(244), "Tips & Tricks");
		entries.put(new Integer(245), "Select a category");
		entries.put(new Integer(246), "Verify Number");
		// Key 247 is skipped. Keys 248 onward are short action labels, several of which repeat
		// others exactly (Help at 221, 261 and 301; Back at 248, 304 and 385), each as a separate
		// entry.
		entries.put(new Integer(248), "Back");
		entries.put(new Integer(249), "Menu");
		entries.put(new Integer(250), "OK");
		entries.put(new Integer(251), "Exit");
		entries.put(new Integer(252), "Select");
		entries.put(new Integer(253), "View");
		entries.put(new Integer(254), "Yes");
		entries.put(new Integer(255), "No");
		entries.put(new Integer(256), "Go");
		entries.put(new Integer(257), "Accept");
		entries.put(new Integer(258), "Reject");
		entries.put(new Integer(259), "Decline");
		entries.put(new Integer(260), "Reply");
		entries.put(new Integer(261), "Help");
		entries.put(new Integer(262), "Cancel");
		entries.put(new Integer(263), "Save");
		entries.put(new Integer(264), "Sign in");
		entries.put(new Integer(265), "Call");
		entries.put(new Integer(266), "Open");
		entries.put(new Integer(267), "Done");
		entries.put(new Integer(268), "Clear");
		entries.put(new Integer(269), "Add");
		entries.put(new Integer(270), "Send");
		entries.put(new Integer(271), "Write");
		entries.put(new Integer(272), "Mark");
		entries.put(new Integer(273), "Unmark");
		entries.put(new Integer(274), "New");
		entries.put(new Integer(275), "Retrieve");
		entries.put(new Integer(276), "More");
		entries.put(new Integer(277), "Tips & Tricks");
		entries.put(new Integer(278), "Edit");
		entries.put(new Integer(279), "Verify");
		entries.put(new Integer(280), "Update");
		entries.put(new Integer(281), "Compose");
		// Key 282 is not put, and keys 283 to 285 repeat the labels of keys 257, 258 and 251
		// (Accept, Reject, Exit).
		entries.put(new Integer(283), "Accept");
		entries.put(new Integer(284), "Reject");
		entries.put(new Integer(285), "Exit");
		entries.put(new Integer(286), "My Status");
		entries.put(new Integer(287), "Actions");
		entries.put(new Integer(288), "View Album");
		entries.put(new Integer(289), "View Pokes");
		entries.put(new Integer(290), "View Profile");
		entries.put(new Integer(291), "Inbox");
		entries.put(new Integer(292), "Forgot Password?");
		entries.put(new Integer(293), "Refresh Now");
		entries.put(new Integer(294), "Sign out");
		entries.put(new Integer(295), "Add A Buddy");
		entries.put(new Integer(296), "Remove Buddy");
		entries.put(new Integer(297), "Edit My Profile");
		entries.put(new Integer(298), "Block");
		entries.put(new Integer(299), "Rename");
		entries.put(new Integer(300), "About");
		entries.put(new Integer(301), "Help");
		entries.put(new Integer(302), "Skype Credit");
		entries.put(new Integer(303), "Settings");
		entries.put(new Integer(304), "Back");
		entries.put(new Integer(305), "Minimize {0}");
		entries.put(new Integer(306), "Call");
		entries.put(new Integer(307), "Call Phones");
		entries.put(new Integer(308), "Start Chat");
		entries.put(new Integer(309), "Open");
		entries.put(new Integer(310), "Set Topic");
		entries.put(new Integer(311), "View Participants");
		entries.put(new Integer(312), "Add People");
		entries.put(new Integer(313), "Close");
		entries.put(new Integer(314), "Leave Chat");
		entries.put(new Integer(315), "Clear All Chats");
		entries.put(new Integer(316), "Clear Chat");
		entries.put(new Integer(317), "New Chat");
		entries.put(new Integer(318), "Services");
		entries.put(new Integer(319), "Reply");
		entries.put(new Integer(320), "Reply All");
		// Keys 321 and 323 are prefixes ending in a colon with no trailing space. Any space
		// between a prefix and the subject has to come from where they are joined.
		entries.put(new Integer(321), "Re:");
		entries.put(new Integer(322), "Forward");
		entries.put(new Integer(323), "Fw:");
		entries.put(new Integer(324), "Delete");
		entries.put(new Integer(325), "Cancel");
		entries.put(new Integer(326), "Signout All");
		entries.put(new Integer(327), "Up");
		entries.put(new Integer(328), "Send");
		// Key 329 is not put, and key 331 is not put either. Keys 332 to 337 are six
		// presence-state names.
		entries.put(new Integer(330), "View Photos");
		entries.put(new Integer(332), "Online");
		entries.put(new Integer(333), "Away");
		entries.put(new Integer(334), "Not available");
		entries.put(new Integer(335), "Invisible");
		entries.put(new Integer(336), "Busy");
		entries.put(new Integer(337), "Idle");
		// Keys 339, 341, 342 and 343 hold identical text with one placeholder. Key 338 is absent,
		// and key 340 between them is unrelated help text. All four are separate entries, so all
		// must be edited to change the wording everywhere.
		entries.put(new Integer(339), "Skype. N/A for {0}");
		entries.put(new Integer(340), "For help and assistance with retrieving your username or password, please visit http://www.examplesoft.example/support from a desktop computer.");
		entries.put(new Integer(341), "Skype. N/A for {0}");
		entries.put(new Integer(342), "Skype. N/A for {0}");
		entries.put(new Integer(343), "Skype. N/A for {0}");
		// Takes one argument and wraps the words Edit and Verify in escaped quotes. Those words
		// match keys 278 and 279 but are fixed here.
		entries.put(new Integer(344), "Your {0} phone number must be verified before you can receive real-time updates. If this number is incorrect, please hit \"Edit\" to change it. Otherwise hit \"Verify.\"");
		entries.put(new Integer(345), "(You will continue to get this message upon sign in until your phone number is successfully verified.)");
		// Keys 346, 347 and 348 are fragments: 346 ends with a space, 347 starts with a space, and
		// 348 starts with a comma. The edge spacing and punctuation are part of the values, and
		// edits must keep them for the pieces to read as one sentence when placed together.
		entries.put(new Integer(346), "To edit your phone number, select the text field below. Once you are sure the phone number is correct ");
		entries.put(new Integer(347), " (make sure to include the country code)");
		entries.put(new Integer(348), ", hit  \"Verify.\"");
		// Key 349 is absent. Keys 350 to 363 are chat prompts and empty-list notices without
		// placeholders, and keys 359 and 360 repeat keys 93 and 94.
		entries.put(new Integer(350), "Enter a topic for this chat:");
		entries.put(new Integer(351), "Done!");
		entries.put(new Integer(352), "Clear this chat from list?");
		entries.put(new Integer(353), "Are you sure you want to leave this chat?");
		entries.put(new Integer(354), "Clear all chats from list?");
		entries.put(new Integer(355), "Chat service unavailable. Please try again later.");
		entries.put(new Integer(356), "You have unread chats. Continue?");
		entries.put(new Integer(357), "Cancel adding contacts?");
		entries.put(new Integer(358), "All other participants have left the chat");
		entries.put(new Integer(359), "Today");
		entries.put(new Integer(360), "Yesterday");
		entries.put(new Integer(361), "No active chats");
		entries.put(new Integer(362), "No available contacts");
		entries.put(new Integer(363), "No topic");
		// Key 364 is absent. Keys 365 to 383 are field captions; some end with a colon (370 and
		// 379 to 383) and some do not, and that punctuation is shown as stored.
		entries.put(new Integer(365), "Enter user name of the person you want to add to your Contacts");
		entries.put(new Integer(366), "Choose your User Name");
		entries.put(new Integer(367), "Password");
		entries.put(new Integer(368), "Repeat password");
		entries.put(new Integer(369), "User Name");
		entries.put(new Integer(370), "Password:");
		entries.put(new Integer(371), "(Forgot Password? See 'More' Menu)");
		entries.put(new Integer(372), "Country code and number");
		entries.put(new Integer(373), "Enter the phone number of the person you want to add to your Contacts, including country code");
		entries.put(new Integer(374), "Enter a topic for this chat");
		entries.put(new Integer(375), "Write message");
		entries.put(new Integer(376), "Email address");
		entries.put(new Integer(377), "Phone Number");
		entries.put(new Integer(378), "Message");
		entries.put(new Integer(379), "To:");
		entries.put(new Integer(380), "Cc:");
		entries.put(new Integer(381), "Bcc:");
		entries.put(new Integer(382), "Subj:");
		entries.put(new Integer(383), "Body:");
		// Key 384 is not put, and key 385 repeats the Back label once more.
		entries.put(new Integer(385), "Back");
		entries.put(new Integer(386), "Options");
		entries.put(new Integer(387), "Facebook");
		// Keys 388, 390, 392 and 395 begin with a space, which makes them suffixes: placed
		// straight after a name or count, they read as one phrase without added spacing.
		entries.put(new Integer(388), " Facebook Updates");
		entries.put(new Integer(389), "News");
		entries.put(new Integer(390), " News Updates");
		entries.put(new Integer(391), "Mail");
		entries.put(new Integer(392), " Email Updates");
		entries.put(new Integer(393), "Exit {0}");
		entries.put(new Integer(394), "Contacts");
		entries.put(new Integer(395), " Online");
		entries.put(new Integer(396), "Continue");
		entries.put(new Integer(397), "Sign-into Facebook");
		entries.put(new Integer(398), "Email address");
		entries.put(new Integer(399), "Sign-into Mail");
		entries.put(new Integer(400), "View");
		entries.put(new Integer(401), "Register");
		entries.put(new Integer(402), "Settings");
		entries.put(new Integer(403), "SMS");
		// Keys 404 to 415 cover messaging actions. Keys 412 and 413 hold the same text, and key
		// 406 ends with a space so a name can follow it directly.
		entries.put(new Integer(404), "The update has been added to your favorites.");
		entries.put(new Integer(405), "Send {0} a direct message");
		entries.put(new Integer(406), "Reply to ");
		entries.put(new Integer(407), "Your message is empty");
		entries.put(new Integer(408), "Your message has been sent");
		entries.put(new Integer(409), "failed to send message");
		entries.put(new Integer(410), "Direct Message");
		entries.put(new Integer(411), "@Reply");
		entries.put(new Integer(412), "Retweet");
		entries.put(new Integer(413), "Retweet");
		entries.put(new Integer(414), "Add to Favorites");
		entries.put(new Integer(415), "Reply");
		// Key 416 is absent, and key 417 is put with empty text, so the key exists in the table
		// even though it shows nothing.
		entries.put(new Integer(417), "");
		entries.put(new Integer(418), "Currently unable to connect.");
		entries.put(new Integer(419), "You cannot add yourself to the contact list");
		// Keys 420 and 421 take the contact name as {0}. With user42, key 421 reads user42 was not
		// found. Check your spelling.
		entries.put(new Integer(420), "{0} is already in your Contacts.");
		entries.put(new Integer(421), "{0} was not found. Check your spelling.");
		entries.put(new Integer(422), "Your username is invalid");
		entries.put(new Integer(423), "User name contains invalid characters");
		entries.put(new Integer(424), "User Name must start with a latin letter (a-z)");
		entries.put(new Integer(425), "This User Name is already taken. Pick a different name.");
		entries.put(new Integer(426), "We couldn't sign you in. Check your User Name and password.");
		// From here to key 485, most values are upper-case identifiers rather than prose,
		// interleaved with readable sentences such as keys 429 to 438 and 445. A token is
		// displayed exactly as written, so changing its spelling changes the visible text.
		entries.put(new Integer(427), "OPTIONAL_UPGARDE");
		entries.put(new Integer(428), "FORCED_UPGARDE");
		entries.put(new Integer(429), "Your password is invalid");
		entries.put(new Integer(430), "Your password is invalid");
		entries.put(new Integer(431), "Adding contact failed.");
		entries.put(new Integer(432), "The phone number is too short");
		entries.put(new Integer(433), "We couldn't connect your call. Please try again.");
		entries.put(new Integer(434), "No network coverage");
		entries.put(new Integer(435), "Sorry, you cannot call this newly added contact. It has not been confirmed by Skype. Try again soon.");
		// Keys 436 to 438 describe chat events. Key 436 needs two names, the actor and the one
		// added, so userA and userB give userA added userB to this chat. Key 437 wraps the new
		// topic {1} in escaped quotes.
		entries.put(new Integer(436), "{0} added {1} to this chat");
		entries.put(new Integer(437), "{0} has changed the chat topic to \"{1}\".");
		entries.put(new Integer(438), "{0} has left this chat");
		entries.put(new Integer(439), "CALL_BUDDY_DOESNT_EXISTS");
		// Keys 440 to 443 are sentences sitting between token values. Only key 443 takes an
		// argument, which follows the colon after Cannot deliver message.
		entries.put(new Integer(440), "Your session has ended, please sign in again.");
		entries.put(new Integer(441), "You were signed out by the server but will be signed in again automatically");
		entries.put(new Integer(442), "This number is too long. Check the number and try again.");
		entries.put(new Integer(443), "Cannot deliver message: {0}");
		entries.put(new Integer(444), "PERMISSION_DENIED");
		entries.put(new Integer(445), "Email address is not valid!");
		entries.put(new Integer(446), "ROAMING_GREYLIST");
		entries.put(new Integer(447), "MISSING_PARAMETERS");
		entries.put(new Integer(448), "INVALID_SERVICE_ACCOUNT");
		entries.put(new Integer(449), "INVALID_SERVICE_USRNAME");
		entries.put(new Integer(450), "INVALID_SERVICE_PSWD");
		entries.put(new Integer(451), "INVALID_MSISDN");
		entries.put(new Integer(452), "DB_ERROR");
		entries.put(new Integer(453), "HOST_UNAVAILABLE");
		entries.put(new Integer(454), "ROAMING_BLACKLIST");
		entries.put(new Integer(455), "SUBSCRIPTION_FAIL");
		entries.put(new Integer(456), "UNSET_MSISDN");
		entries.put(new Integer(457), "INVALID_LOGIN");
		entries.put(new Integer(458), "CREATE_FAILED");
		entries.put(new Integer(459), "UNKNOWN_ERROR");
		entries.put(new Integer(460), "REFRESH_DATA");
		entries.put(new Integer(461), "REFRESH_CHAT_DATA");
		entries.put(new Integer(462), "CALL_NOT_ENABLED");
		entries.put(new Integer(463), "STATUS_DONE");
		entries.put(new Integer(464), "STATUS_DONE_WITH_ERRORS");
		entries.put(new Integer(465), "TRANSFER_CAL");
		entries.put(new Integer(466), "INVALID_BUDDY");
		entries.put(new Integer(467), "INVALID_CHATROOM");
		entries.put(new Integer(468), "INVALID_URL");
		entries.put(new Integer(469), "INVALID_SERVICE");
		entries.put(new Integer(470), "INVALID_EVENT");
		entries.put(new Integer(471), "INVALID_MAIL_MSG");
		entries.put(new Integer(472), "SOCKET_FAILED");
		entries.put(new Integer(473), "NO_PREPARED_CALL");
		entries.put(new Integer(474), "NO_CALL_CODES");
		entries.put(new Integer(475), "FEATURE_NOT_SUPPORTED");
		entries.put(new Integer(476), "CHAT_NOT_ENABLED");
		entries.put(new Integer(477), "FB_STATUS_PERM_FAIL");
		entries.put(new Integer(478), "SESSION_OFFLINE");
		entries.put(new Integer(479), "CREATE_EMAIL_FAILED");
		entries.put(new Integer(480), "LOGIN_RETRY");
		entries.put(new Integer(481), "CONNECTION_ERROR");
		entries.put(new Integer(482), "INVALID_RSS");
		entries.put(new Integer(483), "EMAIL_MARK_FAILED");
		entries.put(new Integer(484), "SEND_EMAIL_ERROR");
		entries.put(new Integer(485), "REFRESH_MAIL");
		// Key 486 is prose while key 487 right after it is a token, so neighbouring numbers say
		// nothing about whether a value is a sentence or an identifier.
		entries.put(new Integer(486), "Invalid password");
		entries.put(new Integer(487), "INVALID_USERNAME");
		entries.put(new Integer(488), "Your login is incorrect. Please try again.");
		entries.put(new Integer(489), "Initializing...");
		// Keys 490 to 494 are not put, the widest gap in the table; numbering resumes at 495.
		entries.put(new Integer(495), "Opening browser for upgrading ...");
		entries.put(new Integer(496), "Sign in to FaceBook");
		entries.put(new Integer(497), "Buddy:");
		entries.put(new Integer(498), "My Status");
		
		// Keeps two spaces after the first sentence as part of the value.
		entries.put(new Integer(499), "Signed Out.  Select this box to sign in.");
		
		// Keys 500 to 512 are tab and section labels, several repeating earlier text (Inbox at
		// 105, 291 and 501; Chats at 98, 235 and 502).
		entries.put(new Integer(500), "Feed");
	    entries.put(new Integer(501), "Inbox");
	    entries.put(new Integer(502), "Chats");
	    entries.put(new Integer(503), "News");
	    entries.put(new Integer(504), "New");
	    entries.put(new Integer(505), "My Stream");
	    entries.put(new Integer(506), "View");
	    entries.put(new Integer(507), "Me");
	    entries.put(new Integer(508), "New Messages");
	    entries.put(new Integer(509), "New Wall Posts");
	    entries.put(new Integer(510), "New Pokes");
	    entries.put(new Integer(511), "Friend Requests");
	    entries.put(new Integer(512), "Click here to update");
	    entries.put(new Integer(513), "Notifications");
	    entries.put(new Integer(514), "Search");
	    entries.put(new Integer(515), "Friend Search");
	    entries.put(new Integer(516), "Find a Friend by typing their name (or part of it) and hitting \"Search.\"");
	    entries.put(new Integer(517), "Start typing a name");
	    entries.put(new Integer(518), "Search result");
	    // Takes the search term: with xyz it reads There are no results for xyz. followed by two
	    // spaces and the spelling advice.
	    entries.put(new Integer(519), "There are no results for {0}.  Make sure your spelling is correct.");
	    entries.put(new Integer(520), "Loading");
	    entries.put(new Integer(521),"Please sign in");
	    
	    entries.put(new Integer(522),"add @ to the mail address");
	    entries.put(new Integer(523),"Note for Sony Ericsson W580i users");
	    // Takes two arguments and spells out menu paths with => arrows as plain text. The quoted
	    // settings 'Never Ask' and 'Ask Once' are fixed words, not keys of this table.
	    entries.put(new Integer(524),"In order to avoid frequent permission requests, you must go configure permissions for the {0}. Please go to the {1}  in the applications list, select the More=> Permissions=> Internet Access and set it to 'Never Ask'. Do the same for More=>Permissions=>Messaging and set it to 'Ask Once'.");
	    entries.put(new Integer(525), "Please go to the {0} application at www.facebook.com and enable mobile access");
	    // Takes one argument, placed between Create and Account.
	    entries.put(new Integer(526), "Create {0} Account");
	    
	    
	    entries.put(new Integer(527), "Updating...");
	    entries.put(new Integer(528), "Saving...");
	    entries.put(new Integer(529), "Status:");
	    entries.put(new Integer(530), "(none)");
	    entries.put(new Integer(531), "Mood:");
	    entries.put(new Integer(532), "Home");
	    entries.put(new Integer(533), "Photos");
	    entries.put(new Integer(534), "Links");
	    // Keys 535 to 538 each take one argument between New and the noun: with 3, the first reads
	    // New 3 comments!. Keys 540 and 541 repeat keys 529 and 531.
	    entries.put(new Integer(535), "New {0} comments!");
	    entries.put(new Integer(536), "New {0} Photo comments!");
	    entries.put(new Integer(537), "New {0} Blog comments!");
	    entries.put(new Integer(538), "New {0} Friend Requests!");
	    entries.put(new Integer(539), "Update Status & Mood");
	    entries.put(new Integer(540), "Status:");
	    entries.put(new Integer(541), "Mood:");
	    entries.put(new Integer(542), "My Inbox");
	    entries.put(new Integer(543), "My Comments");
	    entries.put(new Integer(544), "Friend Requests");
	    entries.put(new Integer(545), "My Photos");
	    entries.put(new Integer(546), "My Blog");
	    entries.put(new Integer(547), "Bulletins");
	    entries.put(new Integer(548), "Updating Status & Mood...");
	    entries.put(new Integer(549), "Msgs");
	    entries.put(new Integer(550), "Alerts");
	    entries.put(new Integer(551), "New");
	    
	    
	    entries.put(new Integer(552), "Sign into some services to get items in your stream.");
	    entries.put(new Integer(553), "Loading...");
	    entries.put(new Integer(554), "Sending...");
	    entries.put(new Integer(555), "Update Status");
	    // Keys 556 and 561 hold the same prompt under separate numbers. Key 558 is a validation
	    // message that this class only stores.
	    entries.put(new Integer(556), "What are you doing?");
	    entries.put(new Integer(557), "Add a Tweet");
	    entries.put(new Integer(558), "A Tweet cannot be empty");
	    entries.put(new Integer(559), "Set Status");
	    entries.put(new Integer(560), "Activate Facebook");
	    entries.put(new Integer(561), "What are you doing?");
	    entries.put(new Integer(562), "Tweet");
	    entries.put(new Integer(563), "Comment");
	    entries.put(new Integer(564), "Message");
	    entries.put(new Integer(565), "Launch Browser?");
		// Takes one argument, the name at the end of the second sentence, and contains no line
		// breaks.
		entries.put(new Integer(566), "To access the feature we need to send you to a mobile website. When you're done, return to {0} by exiting your browser.");
		// Uses {0} once and {1} twice, so two arguments fill it. Two \n\n pairs split it into
		// three paragraphs, and the value ends with a line break followed by a space.
		entries.put(new Integer(567), "Warning: You are now leaving the {0} Application.\n\nFor Fabrikam Experience Extra's customers, standard data T&C's apply. See specific T&C's on {1}\n\nFor all Fabrikam Customers on alternate price plans, standard price plan and data T&C's apply. See {1}\n ");
		// Begins with a line break, so it starts on a new line when placed after other text. It
		// takes two arguments.
		entries.put(new Integer(568), "\nDon't forget, please play it safe with {0}.\nSee {1} for Tips for safe Social Networking");
	    entries.put(new Integer(569), "Don't show again");
		// Packs a whole help page into one value: '$' separates sections, and '%' separates a
		// section's heading from its items. Split on '$', it gives five sections: Shortcuts,
		// Navigation, What's on the Homepage?, Signing in to Services and Other tips. The first
		// splits on '%' into the heading Shortcuts and two items. Keeping '$' and '%' out of
		// ordinary wording keeps those boundaries as written. The placeholders {0}, {1} and {2}
		// sit inside the items.
		entries.put(new Integer(570), "Shortcuts%Move up or down a list more quickly: Just FLICK the page up or down%Jump to the top of a list: Just TAP the center Carousel icon$Navigation%The carousel at the top contains all your services.  To switch services, just TAP an icon%A service's content is organized into the tabs right below the Carousel.  Just TAP a tab to view its content%To scroll up and down a list, just TOUCH and DRAG the list up and down%To view more details on a list item, just TAP it%From a detail view, you can view other items in the list.  Just SWIPE the screen L or R, or TAP the arrow buttons on the header$What's on the Homepage?%Top section: summarizes the activity in {0}%Update drawer: contains a stream of updates from all your services.  SWIPE the drawer L and R to cycle through the stream.  TAP the drawer to see more detail on a stream item%Status drawer: displays your most recent status update for each of your services.  SWIPE the drawer L and R to cycle through your different status updates.  TAP the drawer to edit that status$Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web%Once you have signed in once, your services will sign in automatically each time you launch {0} (as long as you have 'Sign me in automatically' checked in 'Manage {1}')$Other tips%Make sure you have good cell reception while using {0}%Minimize {0} instead of exiting whenever possible and your content will stay up to date%Sometimes {0} will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to {0}%Check out the '{1}' page to personalize app settings%If you have any issues using {0}, please visit {2} and check out our FAQ and Userguide%Also, follow us at www.twitter.com/examplesoft");
		// Uses the same layout with six sections. Its first section contains no '%', so it is a
		// heading alone, whose \n breaks list two shortcuts. It needs seven arguments, {0} to {6},
		// with {3} repeated across the tips.
		entries.put(new Integer(571), "Navigation shortcuts:\n{0} - jump to the Carousel\n{1} - scroll down one page$Carousel vs. Tabs, where am I?%When the Carousel is activated (in full color with black arrows), hitting the L and R arrows will switch services. To activate the tabs from the Carousel, just click DOWN. Hitting L and R will switch tabs.$How do I get back to the carousel?%Hit {2} at any time.%L arrow from the leftmost tab.%R arrow from the rightmost tab.%Scroll UP or DOWN until the Carousel lights up.$What's the green star?%An alert that there is new activity within a particular service.$What's on the Homepage?%Update drawer: Shows the latest updates across your services. Highlight the drawer and scroll L or R to browse.%Status drawer: displays your status across your services. Highlight the drawer and click L and R to cycle through your different status messages. Hit CENTER key to edit.$Other tips%Make sure you have good cell reception while using {3}%Minimize {3} instead of exiting whenever possible and your content will stay up to date%Sometimes {3} will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to {3}%Check out the '{4}' page to personalize app settings%If you have any issues using {3}, please visit {5} and check out our FAQ and Userguide%Also, follow us at {6}");
		// Has the same five section headings as key 570 but no placeholders, so the name and
		// support details are literal and change only by editing this value. The first Other tips
		// item is wrapped in escaped quotes, which become part of that item.
		entries.put(new Integer(572), "Shortcuts%Move up or down a list more quickly: Just FLICK the page up or down%Jump to the top of a list: Just TAP the center Carousel icon$Navigation%The carousel at the top contains all your services.  To switch services, just TAP an icon.%A service's content is organized into the tabs right below the Carousel.  Just TAP a tab to view its content.%To scroll up and down a list, just TOUCH and DRAG the list up and down.%To view more details on a list item, just TAP it.%From a detail view, you can view other items in the list.  Just SWIPE the screen L or R, or TAP the arrow buttons on the header.$What's on the Homepage?%Update drawer: contains a stream of updates from all your services.  SWIPE the drawer L and R to cycle through the stream.  TAP the drawer to see more detail on a stream item.%Status drawer: displays your most recent status update for each of your services.  SWIPE the drawer L and R to cycle through your different statuses.  TAP the drawer to edit that status.$Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web.%Once you have signed in once, your services will sign in automatically each time you launch Social Net (as long as you have 'Sign me in automatically' checked in 'Manage Social Net').$Other tips%\"Stuck on 'Signing in..' or 'Loading..'? Make sure you have good cell reception while using Social Net.  If there's nothing to display in the tab, 'Loading..' may remain on the screen until you receive content.\"%Minimize Social Net instead of exiting whenever possible and your content will stay up to date.%Sometimes Social Net will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to Social Net.%Check out the 'Manage Social Net' page to personalize app settings%If you have any issues using Social Net, please visit www.examplesoft.example/support and check out our FAQ and Userguide.%Also, follow us at www.twitter.com/examplesoft.");
		// Follows the same layout and uses {0} and {2} in its Shortcuts section. That section has
		// four items, each a key or direction followed by a dash and its action.
		entries.put(new Integer(573), "Shortcuts%{0} - jump to the Carousel%L from the leftmost tab - jump to Carousel%R from the right most tab - jump to Carousel%{2} - scroll down one page$Navigation%The carousel at the top contains all your services.  To switch services, highlight the Carousel and press L and R.%A service's content is organized into the tabs right below the Carousel.  To switch tabs, press L and R while the highlight is in a tab.%To scroll up and down a list, press UP and DOWN.%To view more details on a list item, HIGHLIGHT and SELECT the item.%From a detail view, you can view other items in the list.  Just press L and R to cycle through the items.$What's on the Homepage?%Update drawer: contains a stream of updates from all your services.  HIGHLIGHT the drawer and press L and R to cycle through the stream.  SELECT the drawer to see more detail on a stream item.%Status drawer: displays your most recent status update for each of your services. HIGHLIGHT the drawer and press L and R to cycle through your different statuses.  SELECT the drawer to edit that status.$Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web.%Once you have signed in once, your services will sign in automatically each time you launch Social Net (as long as you have 'Sign me in automatically' checked in 'Manage Social Net').$Other tips%\"Stuck on 'Signing in..' or 'Loading..'? Make sure you have good cell reception while using Social Net.  If there's nothing to display in the tab, 'Loading..' may remain on the screen until you receive content.\"%Minimize Social Net instead of exiting whenever possible and your content will stay up to date.%Sometimes Social Net will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to Social Net.%Check out the 'Manage Social Net' page to personalize app settings.%If you have any issues using Social Net, please visit www.examplesoft.example/support and check out our FAQ and Userguide.%Also, follow us at www.twitter.com/examplesoft.");
		// Key 574 is absent. Keys 575 to 581 label the phone-number and notification settings,
		// with key 577 repeating key 199.
		entries.put(new Integer(575), "My Phone Number");
		entries.put(new Integer(576), "A verified phone number is required in order to receive real-time updates.");
		entries.put(new Integer(577), "Notification Settings");
		entries.put(new Integer(578), "Select how you want to be notified of new events");
		entries.put(new Integer(579), "Audio Alert");
		entries.put(new Integer(580), "Vibrate alert");
		entries.put(new Integer(581), "Notif.");
		entries.put(new Integer(582), "What's on your mind?");
		entries.put(new Integer(583), "Reply");
		entries.put(new Integer(584), "Reply All");
		entries.put(new Integer(585), "Compose New");
		entries.put(new Integer(586), "Like this");
		entries.put(new Integer(587), "other recipients");
		entries.put(new Integer(588), "Subject:");
		entries.put(new Integer(589), "Reply");
		// Takes one argument after To:, unlike key 379, which is To: alone.
		entries.put(new Integer(590), "To: {0}");
		entries.put(new Integer(591), "Recipients");
		entries.put(new Integer(592), "Photo");
		entries.put(new Integer(593), "Comments");
		entries.put(new Integer(594), "Likes");
		entries.put(new Integer(595), "My Comments");
		entries.put(new Integer(596), "Send Message");
		entries.put(new Integer(597), "Comment Back");
		entries.put(new Integer(598), "(link)");
		entries.put(new Integer(599), "Status Comment");
		entries.put(new Integer(600), "Profile Comment");
		// Keys 601 to 608 are result and progress texts for the same actions, for example 602 You
		// have poked {0} and 606 Poking.... Only key 602 takes an argument.
		entries.put(new Integer(601), "Your Like has been submitted!");
		entries.put(new Integer(602), "You have poked {0}");
		entries.put(new Integer(603), "Your Wall Post has been posted!");
		entries.put(new Integer(604), "Your Comment has been submitted!");
		entries.put(new Integer(605), "Liking...");
		entries.put(new Integer(606), "Poking...");
		entries.put(new Integer(607), "Posting to Wall...");
		entries.put(new Integer(608), "Posting Comment...");
		entries.put(new Integer(609), "Success!");
		entries.put(new Integer(610), "Write a comment...");
		// Keys 611 and 614 are the bare connecting words and and of, with no placeholders. Phrases
		// using them are assembled outside this table.
		entries.put(new Integer(611), "and");
		entries.put(new Integer(612), "Compose Message");
		entries.put(new Integer(613), "Add Recipient");
		entries.put(new Integer(614), "of");
		entries.put(new Integer(615), "Photo");
		entries.put(new Integer(616), "Photos");
		// Takes the position and the total: with 4 and 12 it reads Photo 4 of 12.
		entries.put(new Integer(617), "Photo {0} of {1}");

		entries.put(new Integer(618), "Upgrade");
	    // Uses {0} twice and {1} once, so two arguments fill it, and the same name appears in both
	    // {0} spots.
	    entries.put(new Integer(619), "The use of the {0} is subject to terms and conditions found at {1}. By using the {0} application you agree to be bound by these terms and conditions, which may change from time to time.");
	    // Takes two arguments. {1} sits at the end, directly before the final full stop.
	    entries.put(new Integer(620), "Use of {0} is subject to the terms and conditions of an End User License Agreement (EULA) between you and the developer, Examplesoft, Inc. By using this application, you agree to be bound by the terms of the EULA. These terms may change from time to time. You can find the complete EULA and Examplesoft Privacy Policy at {1}.");
	    // Ends with a space that stays in the value when text follows it.
	    entries.put(new Integer(621), "The use of the {0} application is subject to acceptance of the {0} End User License Agreement. ");
	    entries.put(new Integer(622), "Click here to see the Terms and Conditions.");
	    entries.put(new Integer(623), "Press Accept to use {0}.");
	    // Repeats {0} and adds {1} and {2}. The \n\n splits it into two paragraphs, and the second
	    // starts with a space.
	    entries.put(new Integer(624), "Access to {0} is charged at your price plan data rates.  For details of your price plan see {1} \n\n Don't forget, please play it safe with {0}. See {2} for Tips for safe Social Networking. ");
	    // Key 625 is put with empty text, like key 417.
	    entries.put(new Integer(625), "");
	    entries.put(new Integer(626), "The use of the {0} application is subject to terms and conditions found at {1}. By using the {0} application you agree to be bound by these terms and conditions, which may change from time to time.");
	    
	    
		// Keys 627 to 636 hold web addresses as plain text. Some start with a scheme prefix and
		// some do not, and each is stored exactly as written.
		entries.put(new Integer(627), "http://www.examplesoft.example/terms/northwind-social-net");
		entries.put(new Integer(628), "www.examplesoft.example/terms/ContosoUS");
		entries.put(new Integer(629), "www.fabrikam.example");
		entries.put(new Integer(630), "www.examplesoft.example/terms");
		entries.put(new Integer(631), "http://www.examplesoft.example/terms/sociallink");
		entries.put(new Integer(632), "fabrikam.example/fabrikamsociallink");
		entries.put(new Integer(633), "examplesoft.example/fabrikamsociallink");
		
		entries.put(new Integer(634), "www.examplesoft.example");
		entries.put(new Integer(635), "www.twitter.com/examplesoft");
		entries.put(new Integer(636), "www.examplesoft.example/support");
		// Keys 637 and 638 are present with empty values.
		entries.put(new Integer(637), "");
		entries.put(new Integer(638), "");
		
		// Shares the layout and five section headings of key 570 and takes {0} to {3}. Where key
		// 570 writes 'Manage {1}', this value quotes '{1}' alone, and it puts {2} straight after
		// please, so those arguments supply their own wording.
		entries.put(new Integer(639), "Shortcuts%Move up or down a list more quickly: Just FLICK the page up or down%Jump to the top of a list: Just TAP the center Carousel icon$Navigation%The carousel at the top contains all your services.  To switch services, just TAP an icon%A service's content is organized into the tabs right below the Carousel.  Just TAP a tab to view its content%To scroll up and down a list, just TOUCH and DRAG the list up and down%To view more details on a list item, just TAP it%From a detail view, you can view other items in the list.  Just SWIPE the screen L or R, or TAP the arrow buttons on the header$What's on the Homepage?%Top section: summarizes the activity in {0}%Update drawer: contains a stream of updates from all your services.  SWIPE the drawer L and R to cycle through the stream.  TAP the drawer to see more detail on a stream item%Status drawer: displays your most recent status update for each of your services.  SWIPE the drawer L and R to cycle through your different status updates.  TAP the drawer to edit that status$Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web%Once you have signed in once, your services will sign in automatically each time you launch {0} (as long as you have 'Sign me in automatically' checked in '{1}')$Other tips%Make sure you have good cell reception while using {0}%Minimize {0} instead of exiting whenever possible and your content will stay up to date%Sometimes {0} will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to {0}%Check out the '{1}' page to personalize app settings%If you have any issues using {0}, please {2} and check out our FAQ and Userguide%Also, follow us at {3}");
		
		// Differs from key 639 by placing Manage before {1} in both quoted page names. The two are
		// separate entries, so any shared wording change must be repeated in each.
		entries.put(new Integer(640), "Shortcuts%Move up or down a list more quickly: Just FLICK the page up or down%Jump to the top of a list: Just TAP the center Carousel icon$Navigation%The carousel at the top contains all your services.  To switch services, just TAP an icon%A service's content is organized into the tabs right below the Carousel.  Just TAP a tab to view its content%To scroll up and down a list, just TOUCH and DRAG the list up and down%To view more details on a list item, just TAP it%From a detail view, you can view other items in the list.  Just SWIPE the screen L or R, or TAP the arrow buttons on the header$What's on the Homepage?%Top section: summarizes the activity in {0}%Update drawer: contains a stream of updates from all your services.  SWIPE the drawer L and R to cycle through the stream.  TAP the drawer to see more detail on a stream item%Status drawer: displays your most recent status update for each of your services.  SWIPE the drawer L and R to cycle through your different status updates.  TAP the drawer to edit that status$Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web%Once you have signed in once, your services will sign in automatically each time you launch {0} (as long as you have 'Sign me in automatically' checked in 'Manage {1}')$Other tips%Make sure you have good cell reception while using {0}%Minimize {0} instead of exiting whenever possible and your content will stay up to date%Sometimes {0} will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to {0}%Check out the 'Manage {1}' page to personalize app settings%If you have any issues using {0}, please {2} and check out our FAQ and Userguide%Also, follow us at {3}");
		
		// Repeats the first five sections of key 571 and stops before Other tips, so it needs only
		// {0}, {1} and {2}.
		entries.put(new Integer(641), "Navigation shortcuts:\n{0} - jump to the Carousel\n{1} - scroll down one page$Carousel vs. Tabs, where am I?%When the Carousel is activated (in full color with black arrows), hitting the L and R arrows will switch services. To activate the tabs from the Carousel, just click DOWN. Hitting L and R will switch tabs.$How do I get back to the carousel?%Hit {2} at any time.%L arrow from the leftmost tab.%R arrow from the rightmost tab.%Scroll UP or DOWN until the Carousel lights up.$What's the green star?%An alert that there is new activity within a particular service.$What's on the Homepage?%Update drawer: Shows the latest updates across your services. Highlight the drawer and scroll L or R to browse.%Status drawer: displays your status across your services. Highlight the drawer and click L and R to cycle through your different status messages. Hit CENTER key to edit.");
		
		// Splits into six sections, the last about reporting abuse. Its item holds \n breaks and
		// ends with one, so line breaks inside an item are distinct from the '%' boundaries. It
		// uses {0} to {3}, and {0} also appears between doubled apostrophes in the section about
		// getting back to the Carousel.
		entries.put(new Integer(642), "Navigation shortcuts:\n{0} - jump to the top of a list\n{1} - jump to the bottom of a list\n{2} - scroll down one page\n{3} - scroll up one page$Carousel vs. Tabs, where am I?%When the Carousel is activated (in full color with black arrows), scrolling left and right will switch services. To activate the tabs from the Carousel, just scroll DOWN. Once in a service, scrolling left and right will switch tabs.$How do I get back to the Carousel?%Hit ''{0}'' then scroll up to the Carousel%Scroll left from a left most tab%Scroll right from a right most tab%Scroll UP or DOWN until the Carousel lights up$What's the green star?%An alert that there is new activity within a particular service.$What's on the Homepage?%My Stream: A stream that contains content from any service that you have signed in to.$How do I report abuse?%Please visit the appropriate website to report offensive or abusive content:\nwww.facebook.com/safety\ntwitter.com/spam\nwww.myspace.com/safety\n");
		// Puts a space after most '%' separators, so those items begin with a space. It refers to
		// {1}, {2} and {3}.
		entries.put(new Integer(643), "Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web%Once you have signed in once, your services will sign in automatically each time you launch {1} (as long as you have 'Sign me in automatically' checked in 'Manage {1}')$Navigation%The carousel at the top contains all your services. To switch services, just TAP an icon% A service's content is organized into the tabs right below the Carousel. Just TAP a tab to view its content% To scroll up and down a list, just TOUCH and DRAG the list up and down% To view more details on a list item, just CLICK it% From a detail view, you can view other items in the list. Just SWIPE the screen L or R or CLICK the upper right/left arrows$What's on the Homepage?% MyStream: A stream that contains content from any service that you have signed in to$Other tips% Make sure you have good cell reception while using Social Beat% Minimize Social Beat instead of exiting whenever possible and your content will stay up to date% Sometimes Social Beat will take you to your browser to view extra content. When you're done viewing the content on the web, just exit your browser to return to {1}% Check out the 'Manage {1}' page to personalize app settings% If you have any issues using Social Beat, please visit {2} support and check out our FAQ and Userguide% Also, follow us at {3}$How do I report abuse?% Please visit the appropriate website to report offensive or abusive content:\nwww.facebook.com/safety\nwww.twitter.com/spam\nwww.myspace.com/safety\n");
		
		// Keys 644, 645 and 646, with key 587, hold the singular and plural forms of recipient,
		// with and without other. No entry has a count placeholder, so the choice between them by
		// count is made outside this table.
		entries.put(new Integer(644), "recipient");
		entries.put(new Integer(645), "other recipient");
		entries.put(new Integer(646), "recipients");
		entries.put(new Integer(647), "Sending Message...");

		// Takes one argument, the name of the thing that needs a data plan.
		entries.put(new Integer(648), "To use {0}, you need to add a data plan.");
		// Starts with a line break and wraps {0} in escaped quotes, so the argument appears in
		// quotes after the opening sentence.
		entries.put(new Integer(649), "\nIt's easy! Click the link below to get started. Once you've added data, you'll have full access to Facebook, MySpace, and Twitter with \"{0}\".");
		entries.put(new Integer(650), "Click here");
		entries.put(new Integer(651), "Client is being prepared for first use...");
		// Keys 652 and 653 repeat the text of keys 553 and 527. They are distinct entries, so
		// changing either pair leaves the other as it is.
		entries.put(new Integer(652), "Loading...");
		entries.put(new Integer(653), "Updating...");
	}

}
