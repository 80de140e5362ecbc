/*
 * Fills the string table inherited from StringTable with English user-interface text, each value
 * stored under an integer key. All of the work happens in the constructor. The strings field
 * points at the inherited entries table, so each put lands in that table, and any later lookup
 * against it sees these values. Values may hold numbered {n} placeholders, embedded line breaks
 * and, in the long help texts, $ and % separators, and all are stored unformatted. Keys mostly run
 * in sequence with a few gaps, and the last six are written in decimal but continue the hex run.
 */
package impl;

import java.util.Hashtable;

//EN_UK Language File
public class LocalData_EN_UK extends StringTable {

	 /** StringTable's entries, under the name this file fills. */
	 private final Hashtable strings = entries;

	 /**
	  * Field initializers run after the StringTable constructor returns and before this body
	  * starts. So strings already refers to the same table as entries here, and every put below
	  * fills the inherited table. Each key is a fresh Integer, but Hashtable matches keys by
	  * equals and hashCode, so a later get with any Integer of the same value finds the entry. A
	  * put on a key that is already present replaces its value. Hashtable.put throws
	  * NullPointerException on a null key or value, so an entry with no text has to be stored as
	  * an empty string.
	  */
	 public LocalData_EN_UK() {
		// The first key this constructor fills is 0x0003, which is decimal 3, so it puts nothing
		// under keys 0 to 2. The {0} marker is stored as literal text; any substitution is left to
		// whatever code reads the value.
		strings.put(new Integer(0x0003), "Request to add {0} has been sent");
		strings.put(new Integer(0x0004), "Are you sure you want to remove {0}?");
		strings.put(new Integer(0x0005), "Removed!");
		strings.put(new Integer(0x0006), "Removing contact failed.");
		// The backslash-escaped double quotes become plain double-quote characters in the stored
		// value. The value takes two separate arguments, {0} and {1}, so a caller that wants the
		// same name in both places has to pass it twice.
		strings.put(new Integer(0x0007), "\"Hello!\" from {0}. {1} wants to exchange contact details with you.");
		strings.put(new Integer(0x0008), "{0} added to Contacts");
		// The value is only a layout: argument {0}, then a colon and a space, then a line break,
		// then argument {1}. It has no words of its own, so the same entry serves any pair of
		// texts.
		strings.put(new Integer(0x0009), "{0}: \n{1}");
		strings.put(new Integer(0x000a), "Sign in automatically");
		// 0x000b and 0x0016 are different keys with differently spaced labels, and 0x0171 repeats
		// the 0x000b text. Editing one of them leaves the others as they are, so a wording change
		// has to be made at each key that should change.
		strings.put(new Integer(0x000b), "User Name");
		strings.put(new Integer(0x000c), "Sign In");
		strings.put(new Integer(0x000d), "For existing users");
		strings.put(new Integer(0x000e), "Create account");
		strings.put(new Integer(0x000f), "Contact Name");
		strings.put(new Integer(0x0010), "For new users");
		strings.put(new Integer(0x0011), "Enter name of the person you want to add to your Contacts:");
		strings.put(new Integer(0x0012), "Enter a new name for the contact above:");
		strings.put(new Integer(0x0013), "Enter the phone number of the person you want to add to your Contacts");
		strings.put(new Integer(0x0014), "You can now start calling landlines and mobiles from Skype");
		strings.put(new Integer(0x0015), "SkypeOut is now disabled which means you can't call ordinary phones from Skype");
		strings.put(new Integer(0x0016), "Username");
		strings.put(new Integer(0x0017), "Email address:");
		strings.put(new Integer(0x0018), "Username or email address:");
		strings.put(new Integer(0x0019), "Password (case sensitive)");
		strings.put(new Integer(0x001a), "(case sensitive)");
		strings.put(new Integer(0x001b), "Choose your user Name");
		strings.put(new Integer(0x001c), "Password");
		strings.put(new Integer(0x001d), "Repeat password");
		strings.put(new Integer(0x001e), "Email address");
		// The \n splits the stored value into two lines. The first line ends with a full stop and
		// the second asks for a retry.
		strings.put(new Integer(0x001f), "Passwords don't match.\nPlease try again.");
		// The 5 to 12 range in these hints is only display text. Nothing in this class checks a
		// length, so a new range has to be written both here and in whatever code enforces it.
		strings.put(new Integer(0x0020), "(5-12 char)");
		strings.put(new Integer(0x0021), "(5-12 char, case sensitive)");
		strings.put(new Integer(0x0022), "(used to recover lost password)");
		strings.put(new Integer(0x0023), "Your Skype account is set up. Welcome!");
		strings.put(new Integer(0x0024), "Skype Credit.");
		strings.put(new Integer(0x0025), "Top-up at www.skype.com");
		strings.put(new Integer(0x0026), "Enter an ordinary phone number to dial");
		strings.put(new Integer(0x0027), "Add a SkypeOut contact");
		strings.put(new Integer(0x0028), "Call ordinary phones");
		strings.put(new Integer(0x0029), "or");
		// The value joins three arguments: {0} and {1} on the first line around the word Version,
		// and {2} on a second line after the \n.
		strings.put(new Integer(0x002a), "{0} Version {1}\nCarrier Device ID : {2}");
		// The value starts with a line break and ends with two. Its single argument sits between
		// blank lines, which are made by the \n\n pairs on each side.
		strings.put(new Integer(0x002b), "\nCopyright 2004-2010 Northwind, Inc.\nPatents Pending, Northwind Inc.\nNorthwind, NorthwindMobile, associated logos and symbols are trademarks of Northwind Inc. \n\n{0}\n\n");
		// Index {0} appears several times in this text, so one argument fills every one of those
		// spots. Indices {1}, {2} and {3} each appear once, after the words See and see.
		strings.put(new Integer(0x002c), "The use of the {0} application is subject to acceptance of the {0} End User License Agreement. See{1}. Access to {0} is charged at your price plan data rates. For details of your price plan see {2}. Don't forget, please play it safe with {0}. See {3} for Tips for safe Social Networking. ");
		strings.put(new Integer(0x002d), "Saved!");
		strings.put(new Integer(0x002e), "Sign me in");
		strings.put(new Integer(0x002f), "Manually");
		strings.put(new Integer(0x0030), "When Skype starts");
		strings.put(new Integer(0x0031), "Language");
		strings.put(new Integer(0x0032), "Language change requires Skype to restart. Restart now?");
		strings.put(new Integer(0x0033), "Language will be changed the next time you run Skype");
		// 0x0034 to 0x003c are short progress texts, most of them ending in three dots. 0x003b
		// adds a second line through \n.
		strings.put(new Integer(0x0034), "Connecting...");
		strings.put(new Integer(0x0035), "Cancelling...");
		strings.put(new Integer(0x0036), "Signing out of");
		strings.put(new Integer(0x0037), "Signing in to");
		strings.put(new Integer(0x0038), "Please wait...");
		strings.put(new Integer(0x0039), "Warming up...");
		strings.put(new Integer(0x003a), "Searching...");
		strings.put(new Integer(0x003b), "Exiting...\nSee you next time!");
		strings.put(new Integer(0x003c), "Creating account...");
		// These values start in lower case and read as terse diagnostics, not the sentence-style
		// prompts above. They are stored exactly as written, like every other value.
		strings.put(new Integer(0x003d), "missing parameters");
		// 0x003e and 0x0044 hold upper-case text with spaces between words. Later keys such as
		// 0x01bc onward use underscores instead.
		strings.put(new Integer(0x003e), "LOGIN ERROR");
		strings.put(new Integer(0x003f), "Leaving {0}");
		strings.put(new Integer(0x0040), "can't open browser, missing url");
		strings.put(new Integer(0x0041), "mail is not supported");
		strings.put(new Integer(0x0042), "missing email address or password");
		strings.put(new Integer(0x0043), "You already sign in to this Email account");
		strings.put(new Integer(0x0044), "BUDDY-AUTHORIZATION ERROR");
		strings.put(new Integer(0x0045), "Message {0} has been deleted");
		strings.put(new Integer(0x0046), "Message {0} can't be deleted");
		strings.put(new Integer(0x0047), "from");
		strings.put(new Integer(0x0048), "This message has no subject.\nSelect OK to send it anyway.");
		strings.put(new Integer(0x0049), "failed to send mail");
		// 0x004a repeats the text of 0x0045 exactly, and 0x004b differs from 0x0046 only in the
		// verb form. They are separate keys, so a change to one pair leaves the other pair as it
		// is.
		strings.put(new Integer(0x004a), "Message {0} has been deleted");
		strings.put(new Integer(0x004b), "Message {0} could not be deleted");
		strings.put(new Integer(0x004c), "wrote");
		strings.put(new Integer(0x004d), "Add Channel");
		strings.put(new Integer(0x004e), "Delete All Articles");
		strings.put(new Integer(0x004f), "Full Article");
		strings.put(new Integer(0x0050), "Delete Article");
		strings.put(new Integer(0x0051), "Email Article");
		strings.put(new Integer(0x0052), "View in Browser");
		strings.put(new Integer(0x0053), "Remove Channel");
		strings.put(new Integer(0x0054), "View Profile");
		strings.put(new Integer(0x0055), "Poke");
		strings.put(new Integer(0x0056), "Write on Wall");
		strings.put(new Integer(0x0057), "Message");
		strings.put(new Integer(0x0058), "Manage {0}");
		strings.put(new Integer(0x0059), "Status Manager");
		strings.put(new Integer(0x005a), "Go to Feeds");
		strings.put(new Integer(0x005b), "Can't sign in to {0}");
		strings.put(new Integer(0x005c), "We couldn't sign you in");
		strings.put(new Integer(0x005d), "Today");
		strings.put(new Integer(0x005e), "Yesterday");
		strings.put(new Integer(0x005f), "Older");
		strings.put(new Integer(0x0060), "You're not logged in to");
		strings.put(new Integer(0x0061), "Contacts");
		strings.put(new Integer(0x0062), "Chats");
		strings.put(new Integer(0x0063), "Buddies");
		strings.put(new Integer(0x0064), "Retrieve");
		strings.put(new Integer(0x0065), "From");
		strings.put(new Integer(0x0066), "Cc");
		strings.put(new Integer(0x0067), "Sent");
		strings.put(new Integer(0x0068), "Subj");
		strings.put(new Integer(0x0069), "Inbox");
		// 0x006a repeats the Sent label of 0x0067 under a different key. A lookup by either key
		// returns the same text until one of them is edited.
		strings.put(new Integer(0x006a), "Sent");
		strings.put(new Integer(0x006b), "Draft");
		// 0x006c to 0x006f hold upper-case tokens joined by underscores, not display sentences.
		// The table keeps them exactly as they are spelled here.
		strings.put(new Integer(0x006c), "GMAIL");
		strings.put(new Integer(0x006d), "YAHOO_MAIL");
		strings.put(new Integer(0x006e), "AOL_MAIL");
		strings.put(new Integer(0x006f), "OTHER");
		strings.put(new Integer(0x0070), "Categories");
		strings.put(new Integer(0x0071), "Articles");
		strings.put(new Integer(0x0072), "Channels");
		strings.put(new Integer(0x0073), "Select All");
		strings.put(new Integer(0x0074), "Remove All");
		strings.put(new Integer(0x0075), "Channel");
		strings.put(new Integer(0x0076), "Max Number of articles");
		strings.put(new Integer(0x0077), "per Channel");
		strings.put(new Integer(0x0078), "Respond");
		strings.put(new Integer(0x0079), "Friends");
		strings.put(new Integer(0x007a), "Status");
		strings.put(new Integer(0x007b), "Profile");
		strings.put(new Integer(0x007c), "Stream");
		strings.put(new Integer(0x007d), "Chat");
		// This put has no space after the comma, unlike most lines here. That changes only the
		// source layout; the stored value is the string literal alone.
		strings.put(new Integer(0x007e),"This will take you to the browser where you need to enter your username and password. When you are done, exit the browser to return to the application.");
		strings.put(new Integer(0x007f), "Please add me");
		strings.put(new Integer(0x0080), "Hello");
		strings.put(new Integer(0x0081), "Change");
		strings.put(new Integer(0x0082), "Next");
		strings.put(new Integer(0x0083), "Could not update your channels state. General error");
		strings.put(new Integer(0x0084), "I have read, understood, and accept");
		strings.put(new Integer(0x0085), "Welcome To The {0} !");
		strings.put(new Integer(0x0086), "Are you a new or existing user?");
		strings.put(new Integer(0x0087), "If you already have a {0} username and password, choose 'Existing', otherwise choose 'New User'");
		strings.put(new Integer(0x0088), "Data Charges May Apply");
		// The value takes {0} and {1} side by side at its start, separated only by a space. After
		// them comes fixed text that includes a web address written into the literal.
		strings.put(new Integer(0x0089), "{0} {1} uses a data connection and normal data charges will apply. You can find out more about the costs at http://www.eastcom.example/services/.");
		// 0x008a and 0x008b are present with zero-length values, not left out. A get on them
		// returns an empty String, which differs from a key in one of the gaps, where this
		// constructor stores nothing.
		strings.put(new Integer(0x008a), "");
		strings.put(new Integer(0x008b), "");
		strings.put(new Integer(0x008c), "End User License Agreement (EULA)");
		strings.put(new Integer(0x008d), "Terms and Conditions");
		// The value holds two separate indices, {0} near the start and {1} in the third sentence.
		// The later 0x026b text reuses {0} in both spots and uses {1} for another part of the
		// text.
		strings.put(new Integer(0x008e), "The use of the {0} is subject to terms and conditions of an end user license agreement (EULA) by and between you and Northwind inc. The terms of the EULA as well as Northwind Privacy Policy may be found at www.northwind.example. By using the {1} application you agree to be bound by the terms of the EULA. The terms of the EULA may change from time to time.");
		strings.put(new Integer(0x008f), "Hi there! Before you start using {0}, you must accept our EULA.");
		strings.put(new Integer(0x0090), "You have successfully completed the registration process");
		strings.put(new Integer(0x0091), "Important info:");
		// The escaped double quotes around each menu path are stored as plain quote characters.
		// The three indices {0}, {1} and {2} are separate, so a caller that wants one name in all
		// three spots passes it three times.
		strings.put(new Integer(0x0092), "There are many shortcut keys that make {0} even easier to use. Check them out in  \"Help\" >  \"Tips & Tricks.\" Also view and modify your {1} settings from  \"More\" >  \"Manage {2}.\"");
		strings.put(new Integer(0x0093), "Add Services?");
		// This entry uses {0}, {1} and {2} once each. The parentheses and the question mark are
		// part of the stored text.
		strings.put(new Integer(0x0094), "The {0} informs you about what is going on in your favorite web services such as Mail, AIM, Facebook and news and blogs. Would you like to add some services to the {1} now? (You can always add services later from Manage {2})");
		strings.put(new Integer(0x0095), "You can easily set up supported services in the {0} by selecting the \"Manage The {1}\" option from the More menu in the {2} Application");
		strings.put(new Integer(0x0096), "Please choose a service to . If you are done ing services, select the Launch from the More menu");
		strings.put(new Integer(0x0097), "Invalid email address");
		strings.put(new Integer(0x0098), "Sign in to {0}");
		strings.put(new Integer(0x0099), "Remember Me");
		strings.put(new Integer(0x009a), "Sign Me In Automatically");
		strings.put(new Integer(0x009b), "New User");
		strings.put(new Integer(0x009c), "Existing");
		// The two indices take the step counts. A caller that substitutes 2 for {0} and 3 for {1}
		// gets "Register (Step 2 of 3)".
		strings.put(new Integer(0x009d), "Register (Step {0} of {1})");
		strings.put(new Integer(0x009e), "Check here if you'd like to receive product news about {0}");
		strings.put(new Integer(0x009f), "Country");
		strings.put(new Integer(0x00a0), "Mobile Phone Number");
		strings.put(new Integer(0x00a1), "Enter Your Phone Number:");
		// The single quotes around the menu path are ordinary characters in this literal. Only
		// double quotes need a backslash inside a Java string.
		strings.put(new Integer(0x00a2), "Please confirm your registration data (go to 'More - Fix Errors' to make changes)");
		strings.put(new Integer(0x00a3), "Invalid phone number");
		strings.put(new Integer(0x00a4), "Skip");
		strings.put(new Integer(0x00a5), "Invalid Information");
		strings.put(new Integer(0x00a6), "{0} Help");
		// Three paragraphs are separated by \n\n pairs. The first paragraph uses {0}, the second
		// {1} and the last {2}, and each index appears once.
		strings.put(new Integer(0x00a7), "Your phone number is required so we can send real time updates to {0}. Don't worry, we'll keep your number private and won't use it for anything else. Your US phone number should be entered as a 10 digit number without any symbols. For example: 5551234567.\n\nYour email address is not required, but we recommend you enter it so you can receive important product updates regarding {1}.\n\nIf you need more help, check out our FAQ and Userguide at www.northwind.example/support. Thanks for using {2}!");
		// This value and 0x00a9 both put a format hint on a second line through \n. 0x00c3 holds
		// another phone-number message with a different sample number under its own key.
		strings.put(new Integer(0x00a8), "Sorry, the email address is invalid. Please try again or leave the field blank.\n(Format: username@domain.com)");
		strings.put(new Integer(0x00a9), "Sorry, the phone number is invalid. Please try again. \n(format: 5551234567)");
		strings.put(new Integer(0x00aa), "(Required to send real time updates).");
		strings.put(new Integer(0x00ab), "Enter Email Address");
		// The leading space is part of the stored value. Text placed directly before it needs no
		// separator of its own, and trimming the value would join the two words.
		strings.put(new Integer(0x00ac), " (Optional)");
		strings.put(new Integer(0x00ad), "(Enter your email address if you want to receive product updates).");
		strings.put(new Integer(0x00ae), "Confirm");
		// 0x00af and 0x00b1 use the -ise spelling, and 0x0131 does the same. The 0x023c and 0x023d
		// help texts use -ize forms such as Minimize.
		strings.put(new Integer(0x00af), "Minimise?");
		strings.put(new Integer(0x00b0), "Tip:");
		// The only argument, {0}, appears once near the start. The single quotes around No and
		// Exit are ordinary characters in a Java literal.
		strings.put(new Integer(0x00b1), "Minimising {0} keeps the application running in the background (provided your phone allows it) so that all your services remain up to date. If you want to stop all data usage, click 'No' and select 'Exit' from the More menu.");
		strings.put(new Integer(0x00b2), "You are now leaving the {0} Application. Standard data charges will apply");
		strings.put(new Integer(0x00b3), "Don't remind me again");
		strings.put(new Integer(0x00b4), "Exit?");
		strings.put(new Integer(0x00b5), "This will close the application, but you will continue to be notified of important events (you can turn off notifications in 'More' > '{0}'). When you relaunch {1} your services will be signed in according to your sign in settings.");
		strings.put(new Integer(0x00b6), "Don't ask me again");
		// The value is nothing but the placeholder. Once {0} is filled, the result is the first
		// argument's text alone.
		strings.put(new Integer(0x00b7), "{0}");
		strings.put(new Integer(0x00b8), "{0} Settings");
		strings.put(new Integer(0x00b9), "{0} Sign In Settings");
		strings.put(new Integer(0x00ba), "Remember me");
		// 0x00bb and 0x00bd hold the description lines under the checkbox labels at 0x00ba and
		// 0x00bc. Each pair sits on neighbouring keys.
		strings.put(new Integer(0x00bb), "Remembers the usernames for my signed in services (but not the passwords).");
		strings.put(new Integer(0x00bc), "Sign me in automatically");
		strings.put(new Integer(0x00bd), "Automatically signs me in to the services I was signed in to when I exited the {0}.");
		strings.put(new Integer(0x00be), "Notify if Exit");
		strings.put(new Integer(0x00bf), "Launches the app to notify you of new messages if you've exited the app.");
		strings.put(new Integer(0x00c0), "Please select a category and add your favorite channels");
		strings.put(new Integer(0x00c1), "Are you sure you want to delete this mail?");
		strings.put(new Integer(0x00c2), "Please sign in using your email address and password");
		// The two spaces after the first sentence are part of the stored value, which carries its
		// sample number in brackets on the same line, unlike 0x00a9.
		strings.put(new Integer(0x00c3), "Sorry, the phone number is invalid.  Please try again. (format: 07777123456)");
		strings.put(new Integer(0x00c4), "(Original message will be appended)");
		strings.put(new Integer(0x00c5), "You must read and accept the End User License Agreement to continue");
		strings.put(new Integer(0x00c6), "General Settings");
		strings.put(new Integer(0x00c7), "Notification Settings");
		strings.put(new Integer(0x00c8), "Facebook Settings");
		strings.put(new Integer(0x00c9), "RSS Settings");
		strings.put(new Integer(0x00ca), "AIM Settings");
		strings.put(new Integer(0x00cb), "Please select the notifications you would like to receive.");
		strings.put(new Integer(0x00cc), "{0} in Background");
		strings.put(new Integer(0x00cd), "{0} in Foreground");
		strings.put(new Integer(0x00ce), "Sound/Vibration");
		strings.put(new Integer(0x00cf), "New Email");
		strings.put(new Integer(0x00d0), "New IM Chat");
		strings.put(new Integer(0x00d1), "New IM Chat Message");
		strings.put(new Integer(0x00d2), "New Facebook Message/Poke/Wall");
		strings.put(new Integer(0x00d3), "My Phone Number (required for app to run properly)");
		// The dashes are part of the stored value. It holds no placeholder.
		strings.put(new Integer(0x00d4), "----- Original Message -----");
		strings.put(new Integer(0x00d5), "(Original article will be appended)");
		strings.put(new Integer(0x00d6), "Wall");
		strings.put(new Integer(0x00d7), "Your mail has been sent");
		strings.put(new Integer(0x00d8), "View EULA");
		strings.put(new Integer(0x00d9), "EULA");
		strings.put(new Integer(0x00db), "Skype\u2122");
		strings.put(new Integer(0x00dc), "Terms of Service");
		strings.put(new Integer(0x00dd), "Help");
		strings.put(new Integer(0x00de), "Add a contact");
		strings.put(new Integer(0x00df), "Create account");
		strings.put(new Integer(0x00e0), "Sign In");
		strings.put(new Integer(0x00e1), "Sign in to Email");
		strings.put(new Integer(0x00e2), "Sign in to IM");
		strings.put(new Integer(0x00e3), "Contacts");
		strings.put(new Integer(0x00e4), "Add a SkypeOut contact");
		strings.put(new Integer(0x00e5), "Call phones");
		strings.put(new Integer(0x00e6), "Settings");
		strings.put(new Integer(0x00e7), "For your information");
		strings.put(new Integer(0x00e8), "No Emergency Calls");
		strings.put(new Integer(0x00e9), "Add people");
		strings.put(new Integer(0x00ea), "View participants");
		strings.put(new Integer(0x00eb), "Chats");
		strings.put(new Integer(0x00ec), "Set topic");
		strings.put(new Integer(0x00ed), "Select participants");
		strings.put(new Integer(0x00ee), "to");
		strings.put(new Integer(0x00ef), "Compose");
		strings.put(new Integer(0x00f0), "Friends");
		strings.put(new Integer(0x00f1), "Feed");
		strings.put(new Integer(0x00f2), "Choose an IM service");
		strings.put(new Integer(0x00f3), "Choose an Email service");
		strings.put(new Integer(0x00f4), "Tips & Tricks");
		strings.put(new Integer(0x00f5), "Select a category");
		strings.put(new Integer(0x00f6), "Verify Number");
		// Key 0x00f7, decimal 247, is skipped before this run. From here to about 0x0148 the
		// values are mostly one or two words, and several repeat earlier texts under new keys.
		strings.put(new Integer(0x00f8), "Back");
		strings.put(new Integer(0x00f9), "Menu");
		strings.put(new Integer(0x00fa), "OK");
		strings.put(new Integer(0x00fb), "Exit");
		strings.put(new Integer(0x00fc), "Select");
		strings.put(new Integer(0x00fd), "View");
		strings.put(new Integer(0x00fe), "Yes");
		strings.put(new Integer(0x00ff), "No");
		strings.put(new Integer(0x0100), "Go");
		strings.put(new Integer(0x0101), "Accept");
		strings.put(new Integer(0x0102), "Reject");
		strings.put(new Integer(0x0103), "Decline");
		strings.put(new Integer(0x0104), "Reply");
		strings.put(new Integer(0x0105), "Help");
		strings.put(new Integer(0x0106), "Cancel");
		strings.put(new Integer(0x0107), "Save");
		strings.put(new Integer(0x0108), "Sign in");
		strings.put(new Integer(0x0109), "Call");
		strings.put(new Integer(0x010a), "Open");
		strings.put(new Integer(0x010b), "Done");
		strings.put(new Integer(0x010c), "Clear");
		strings.put(new Integer(0x010d), "Add");
		strings.put(new Integer(0x010e), "Send");
		strings.put(new Integer(0x010f), "Write");
		strings.put(new Integer(0x0110), "Mark");
		strings.put(new Integer(0x0111), "Unmark");
		strings.put(new Integer(0x0112), "New");
		strings.put(new Integer(0x0113), "Retrieve");
		strings.put(new Integer(0x0114), "More");
		strings.put(new Integer(0x0115), "Tips & Tricks");
		strings.put(new Integer(0x0116), "Edit");
		strings.put(new Integer(0x0117), "Verify");
		strings.put(new Integer(0x0118), "Update");
		strings.put(new Integer(0x0119), "Compose");
		// Key 0x011a, decimal 282, is skipped. 0x011b to 0x011d repeat the texts of 0x0101, 0x0102
		// and 0x00fb under their own keys.
		strings.put(new Integer(0x011b), "Accept");
		strings.put(new Integer(0x011c), "Reject");
		strings.put(new Integer(0x011d), "Exit");
		strings.put(new Integer(0x011e), "My Status");
		strings.put(new Integer(0x011f), "Actions");
		strings.put(new Integer(0x0120), "View Album");
		strings.put(new Integer(0x0121), "View Pokes");
		strings.put(new Integer(0x0122), "View Profile");
		strings.put(new Integer(0x0123), "Inbox");
		strings.put(new Integer(0x0124), "Forgot Password?");
		strings.put(new Integer(0x0125), "Refresh Now");
		strings.put(new Integer(0x0126), "Sign out");
		strings.put(new Integer(0x0127), "Add A Buddy");
		strings.put(new Integer(0x0128), "Remove Buddy");
		strings.put(new Integer(0x0129), "Edit My Profile");
		strings.put(new Integer(0x012a), "Block");
		strings.put(new Integer(0x012b), "Rename");
		strings.put(new Integer(0x012c), "About");
		strings.put(new Integer(0x012d), "Help");
		strings.put(new Integer(0x012e), "Skype Credit");
		strings.put(new Integer(0x012f), "Settings");
		// 0x0130 repeats the text of 0x00f8, and 0x0181 repeats it again. The three keys are
		// independent, so each has to be edited on its own.
		strings.put(new Integer(0x0130), "Back");
		strings.put(new Integer(0x0131), "Minimise {0}");
		strings.put(new Integer(0x0132), "Call");
		strings.put(new Integer(0x0133), "Call Phones");
		strings.put(new Integer(0x0134), "Start Chat");
		strings.put(new Integer(0x0135), "Open");
		strings.put(new Integer(0x0136), "Set Topic");
		strings.put(new Integer(0x0137), "View Participants");
		strings.put(new Integer(0x0138), "Add People");
		strings.put(new Integer(0x0139), "Close");
		strings.put(new Integer(0x013a), "Leave Chat");
		strings.put(new Integer(0x013b), "Clear All Chats");
		strings.put(new Integer(0x013c), "Clear Chat");
		strings.put(new Integer(0x013d), "New Chat");
		strings.put(new Integer(0x013e), "Services");
		strings.put(new Integer(0x013f), "Reply");
		strings.put(new Integer(0x0140), "Reply All");
		// 0x0141 and 0x0143 hold short subject prefixes, each ending in a colon with no trailing
		// space.
		strings.put(new Integer(0x0141), "Re:");
		strings.put(new Integer(0x0142), "Forward");
		strings.put(new Integer(0x0143), "Fw:");
		strings.put(new Integer(0x0144), "Delete");
		strings.put(new Integer(0x0145), "Cancel");
		strings.put(new Integer(0x0146), "Signout All");
		strings.put(new Integer(0x0147), "Up");
		strings.put(new Integer(0x0148), "Send");
		// Keys 0x0149 and 0x014b, decimal 329 and 331, are skipped on either side of this entry,
		// so neither has a value from this constructor.
		strings.put(new Integer(0x014a), "View Photos");
		// 0x014c to 0x0151 hold six one- or two-word status labels in a consecutive run.
		strings.put(new Integer(0x014c), "Online");
		strings.put(new Integer(0x014d), "Away");
		strings.put(new Integer(0x014e), "Not available");
		strings.put(new Integer(0x014f), "Invisible");
		strings.put(new Integer(0x0150), "Busy");
		strings.put(new Integer(0x0151), "Idle");
		// Key 0x0152, decimal 338, is skipped. 0x0153 and 0x0155 to 0x0157 store the same text
		// with {0} under four keys, with a different message at 0x0154 between them.
		strings.put(new Integer(0x0153), "Skype. N/A for {0}");
		strings.put(new Integer(0x0154),"For help and assistance with retrieving your username or password, please visit http://www.northwind.example/support from a desktop computer.");
		strings.put(new Integer(0x0155), "Skype. N/A for {0}");
		strings.put(new Integer(0x0156), "Skype. N/A for {0}");
		strings.put(new Integer(0x0157), "Skype. N/A for {0}");
		// The two sentences take one argument, {0}, at the start. The escaped quotes around Edit
		// and Verify are stored as plain double quotes.
		strings.put(new Integer(0x0158),"Your {0} phone number must be verified before you can receive real-time updates. If this number is incorrect, please hit \"Edit\" to change it. Otherwise hit \"Verify.\"");
		strings.put(new Integer(0x0159),"(You will continue to get this message upon sign in until your phone number is successfully verified.)");
		// 0x015a, 0x015b and 0x015c form one sentence in pieces. 0x015a ends with a trailing
		// space, 0x015b opens with a space before its bracket, and 0x015c opens with a comma.
		// Joined in key order they read as one sentence, and with 0x015b left out, 0x015a plus
		// 0x015c still reads as one.
		strings.put(new Integer(0x015a),
		"To edit your phone number, select the text field below. Once you are sure the phone number is correct ");
		strings.put(new Integer(0x015b), " (make sure to include the country code)");
		strings.put(new Integer(0x015c), ", hit  \"Verify.\"");
		// Key 0x015d, decimal 349, is skipped. 0x015e ends with a colon, while the otherwise
		// identical text at 0x0176 has none.
		strings.put(new Integer(0x015e), "Enter a topic for this chat:");
		strings.put(new Integer(0x015f), "Done!");
		strings.put(new Integer(0x0160), "Clear this chat from list?");
		strings.put(new Integer(0x0161), "Are you sure you want to leave this chat?");
		strings.put(new Integer(0x0162), "Clear all chats from list?");
		strings.put(new Integer(0x0163),"Chat service unavailable. Please try again later.");
		strings.put(new Integer(0x0164), "You have unread chats. Continue?");
		strings.put(new Integer(0x0165), "Cancel adding contacts?");
		strings.put(new Integer(0x0166), "All other participants have left the chat");
		strings.put(new Integer(0x0167), "Today");
		strings.put(new Integer(0x0168), "Yesterday");
		strings.put(new Integer(0x0169), "No active chats");
		strings.put(new Integer(0x016a), "No available contacts");
		strings.put(new Integer(0x016b), "No topic");
		// Key 0x016c, decimal 364, is skipped. The line break in the source only splits the call;
		// the stored value is the single literal on the next line.
		strings.put(new Integer(0x016d),
				"Enter user name of the person you want to add to your Contacts");
		strings.put(new Integer(0x016e), "Choose your User Name");
		strings.put(new Integer(0x016f), "Password");
		strings.put(new Integer(0x0170), "Repeat password");
		strings.put(new Integer(0x0171), "User Name");
		strings.put(new Integer(0x0172), "Password:");
		// The brackets and the single-quoted menu name are literal characters of the value.
		strings.put(new Integer(0x0173), "(Forgot Password? See 'More' Menu)");
		strings.put(new Integer(0x0174), "Country code and number");
		strings.put(new Integer(0x0175), "Enter the phone number of the person you want to add to your Contacts, including country code");
		strings.put(new Integer(0x0176), "Enter a topic for this chat");
		strings.put(new Integer(0x0177), "Write message");
		strings.put(new Integer(0x0178), "Email address");
		strings.put(new Integer(0x0179), "Phone Number");
		strings.put(new Integer(0x017a), "Message");
		strings.put(new Integer(0x017b), "To:");
		strings.put(new Integer(0x017c), "Cc:");
		strings.put(new Integer(0x017d), "Bcc:");
		strings.put(new Integer(0x017e), "Subj:");
		strings.put(new Integer(0x017f), "Msg:");
		// Key 0x0180, decimal 384, is skipped between 0x017f and this entry.
		strings.put(new Integer(0x0181), "Back");
		strings.put(new Integer(0x0182), "Options");
		strings.put(new Integer(0x0183), "Facebook");
		// 0x0184, 0x0186 and 0x0188 start with a space, and so does 0x018b. Text placed before
		// them therefore needs no separator, and trimming would join the words.
		strings.put(new Integer(0x0184), " Facebook Updates");
		strings.put(new Integer(0x0185), "News");
		strings.put(new Integer(0x0186), " News Updates");
		strings.put(new Integer(0x0187), "Mail");
		strings.put(new Integer(0x0188), " Email Updates");
		strings.put(new Integer(0x0189), "Exit {0}");
		strings.put(new Integer(0x018a), "Contacts");
		strings.put(new Integer(0x018b), " Online");
		strings.put(new Integer(0x018c), "Continue");
		strings.put(new Integer(0x018d), "Sign-into Facebook");
		strings.put(new Integer(0x018e), "Email address");
		strings.put(new Integer(0x018f), "Sign-into Mail");
		strings.put(new Integer(0x0190), "View");
		strings.put(new Integer(0x0191), "Register");
		strings.put(new Integer(0x0192), "Settings");
		strings.put(new Integer(0x0193), "SMS");
		strings.put(new Integer(0x0194), "The update has been added to your favorites.");
		strings.put(new Integer(0x0195), "Send {0} a direct message");
		// The trailing space is stored with the value, so text appended straight after it stays
		// separated.
		strings.put(new Integer(0x0196), "Reply to ");
		strings.put(new Integer(0x0197), "Your message is empty");
		strings.put(new Integer(0x0198), "Your message has been sent");
		strings.put(new Integer(0x0199), "failed to send message");
		strings.put(new Integer(0x019a), "Direct Message");
		// 0x019c and 0x019d store the same word under two keys, and 0x019f repeats a reply label
		// used at several earlier keys.
		strings.put(new Integer(0x019b), "@Reply");
		strings.put(new Integer(0x019c), "Retweet");
		strings.put(new Integer(0x019d), "Retweet");
		strings.put(new Integer(0x019e), "Add to Favorites");
		strings.put(new Integer(0x019f), "Reply");
		// Key 0x01a0, decimal 416, is skipped. 0x01a1 is present with a zero-length value, so a
		// get on it returns an empty String, not the nothing found for the skipped key.
		strings.put(new Integer(0x01a1), "");
		strings.put(new Integer(0x01a2), "Currently unable to connect.");
		strings.put(new Integer(0x01a3), "You cannot add yourself to the contact list");
		strings.put(new Integer(0x01a4), "{0} is already in your Contacts.");
		strings.put(new Integer(0x01a5), "{0} was not found. Check your spelling.");
		strings.put(new Integer(0x01a6), "Your username is invalid");
		strings.put(new Integer(0x01a7), "User name contains invalid characters");
		strings.put(new Integer(0x01a8), "User Name must start with a latin letter (a-z)");
		strings.put(new Integer(0x01a9), "This User Name is already taken. Pick a different name.");
		strings.put(new Integer(0x01aa), "We couldn't sign you in. Check your User Name and password.");
		// 0x01ab, decimal 427, and 0x01ac hold upper-case tokens stored exactly as spelled.
		strings.put(new Integer(0x01ab), "OPTIONAL_UPGARDE");
		strings.put(new Integer(0x01ac), "FORCED_UPGARDE");
		// 0x01ad and 0x01ae store the same sentence under consecutive keys.
		strings.put(new Integer(0x01ad), "Your password is invalid");
		strings.put(new Integer(0x01ae), "Your password is invalid");
		strings.put(new Integer(0x01af), "Adding contact failed.");
		strings.put(new Integer(0x01b0), "The phone number is too short");
		strings.put(new Integer(0x01b1), "We couldn't connect your call. Please try again.");
		strings.put(new Integer(0x01b2), "No network coverage");
		strings.put(new Integer(0x01b3), "Sorry, you cannot call this newly added contact. It has not been confirmed by Skype. Try again soon.");
		// The value places {0} before and {1} after the verb. 0x01b5 wraps {1} in escaped double
		// quotes, which are stored as plain quote characters.
		strings.put(new Integer(0x01b4), "{0} added {1} to this chat");
		strings.put(new Integer(0x01b5), "{0} has changed the chat topic to \"{1}\".");
		strings.put(new Integer(0x01b6), "{0} has left this chat");
		strings.put(new Integer(0x01b7), "CALL_BUDDY_DOESNT_EXISTS");
		strings.put(new Integer(0x01b8), "Your session has ended, please sign in again.");
		strings.put(new Integer(0x01b9), "You were signed out by the server but will be signed in again automatically");
		strings.put(new Integer(0x01ba), "This number is too long. Check the number and try again.");
		strings.put(new Integer(0x01bb), "Cannot deliver message: {0}");
		// From 0x01bc to 0x01e7 most values are upper-case tokens joined by underscores. A few
		// sentence-style entries, such as 0x01bd, 0x01e6 and 0x01e8, are mixed into the run.
		strings.put(new Integer(0x01bc), "PERMISSION_DENIED");
		strings.put(new Integer(0x01bd), "Email address is not valid!");
		strings.put(new Integer(0x01be), "ROAMING_GREYLIST");
		strings.put(new Integer(0x01bf), "MISSING_PARAMETERS");
		strings.put(new Integer(0x01c0), "INVALID_SERVICE_ACCOUNT");
		strings.put(new Integer(0x01c1), "INVALID_SERVICE_USRNAME");
		strings.put(new Integer(0x01c2), "INVALID_SERVICE_PSWD");
		strings.put(new Integer(0x01c3), "INVALID_MSISDN");
		strings.put(new Integer(0x01c4), "DB_ERROR");
		strings.put(new Integer(0x01c5), "HOST_UNAVAILABLE");
		strings.put(new Integer(0x01c6), "ROAMING_BLACKLIST");
		strings.put(new Integer(0x01c7), "SUBSCRIPTION_FAIL");
		strings.put(new Integer(0x01c8), "UNSET_MSISDN");
		strings.put(new Integer(0x01c9), "INVALID_LOGIN");
		strings.put(new Integer(0x01ca), "CREATE_FAILED");
		strings.put(new Integer(0x01cb), "UNKNOWN_ERROR");
		strings.put(new Integer(0x01cc), "REFRESH_DATA");
		strings.put(new Integer(0x01cd), "REFRESH_CHAT_DATA");
		strings.put(new Integer(0x01ce), "CALL_NOT_ENABLED");
		strings.put(new Integer(0x01cf), "STATUS_DONE");
		strings.put(new Integer(0x01d0), "STATUS_DONE_WITH_ERRORS");
		strings.put(new Integer(0x01d1), "TRANSFER_CAL");
		strings.put(new Integer(0x01d2), "INVALID_BUDDY");
		strings.put(new Integer(0x01d3), "INVALID_CHATROOM");
		strings.put(new Integer(0x01d4), "INVALID_URL");
		strings.put(new Integer(0x01d5), "INVALID_SERVICE");
		strings.put(new Integer(0x01d6), "INVALID_EVENT");
		strings.put(new Integer(0x01d7), "INVALID_MAIL_MSG");
		strings.put(new Integer(0x01d8), "SOCKET_FAILED");
		strings.put(new Integer(0x01d9), "NO_PREPARED_CALL");
		strings.put(new Integer(0x01da), "NO_CALL_CODES");
		strings.put(new Integer(0x01db), "FEATURE_NOT_SUPPORTED");
		strings.put(new Integer(0x01dc), "CHAT_NOT_ENABLED");
		strings.put(new Integer(0x01dd), "FB_STATUS_PERM_FAIL");
		strings.put(new Integer(0x01de), "SESSION_OFFLINE");
		strings.put(new Integer(0x01df), "CREATE_EMAIL_FAILED");
		strings.put(new Integer(0x01e0), "LOGIN_RETRY");
		strings.put(new Integer(0x01e1), "CONNECTION_ERROR");
		strings.put(new Integer(0x01e2), "INVALID_RSS");
		strings.put(new Integer(0x01e3), "EMAIL_MARK_FAILED");
		strings.put(new Integer(0x01e4), "SEND_EMAIL_ERROR");
		strings.put(new Integer(0x01e5), "REFRESH_MAIL");
		strings.put(new Integer(0x01e6), "Invalid password");
		strings.put(new Integer(0x01e7), "INVALID_USERNAME");
		strings.put(new Integer(0x01e8), "Your login is incorrect. Please try again.");
		strings.put(new Integer(0x01e9), "Initializing...");
		// Keys 0x01ea to 0x01ee, decimal 490 to 494, are skipped. That is five keys after 0x01e9
		// with no value from this constructor.
		strings.put(new Integer(0x01ef), "Opening browser for upgrading ...");
		strings.put(new Integer(0x01f0), "Sign in to FaceBook");
		strings.put(new Integer(0x01f1), "Buddy:");
		strings.put(new Integer(0x01f2), "My Status");
		// The value holds two spaces after the first full stop, and they are kept as written.
		strings.put(new Integer(0x01f3), "Signed Out.  Select this box to sign in.");
		strings.put(new Integer(0x01f4), "Feed");
		strings.put(new Integer(0x01f5), "Inbox");
		strings.put(new Integer(0x01f6), "Chats");
		strings.put(new Integer(0x01f7), "News");
		strings.put(new Integer(0x01f8), "New");
		strings.put(new Integer(0x01f9), "My Stream");
		strings.put(new Integer(0x01fa), "View");
		strings.put(new Integer(0x01fb), "Me");
		strings.put(new Integer(0x01fc), "New Messages");
		strings.put(new Integer(0x01fd), "New Wall Posts");
		strings.put(new Integer(0x01fe), "New Pokes");
		strings.put(new Integer(0x01ff), "Friend Requests");
		strings.put(new Integer(0x0200), "Click here to update");
		strings.put(new Integer(0x0201), "Notifications");
		strings.put(new Integer(0x0202), "Search");
		strings.put(new Integer(0x0203), "Friend Search");
		// The put is split across two source lines, and the stored value is the one literal. The
		// escaped quotes around Search become plain double quotes.
		strings.put(new Integer(0x0204),
				"Find a Friend by typing their name (or part of it) and hitting \"Search.\"");
		strings.put(new Integer(0x0205), "Start typing a name");
		strings.put(new Integer(0x0206), "Search result");
		// {0} appears once, between the words for and the full stop, and is followed by two spaces
		// before the second sentence.
		strings.put(new Integer(0x0207),
				"There are no results for {0}.  Make sure your spelling is correct.");
		strings.put(new Integer(0x0208), "Loading");
		strings.put(new Integer(0x0209), "Please sign in");
		strings.put(new Integer(0x020a), "add @ to the mail address");
		strings.put(new Integer(0x020b), "Note for Sony Ericsson W580i users");
		// {0} and {1} each appear once. The => sequences and single quotes are literal characters
		// of the value.
		strings.put(
				new Integer(0x020c), "In order to avoid frequent permission requests, you must go configure permissions for the {0}. Please go to the {1}  in the applications list, select the More=> Permissions=> Internet Access and set it to 'Never Ask'. Do the same for More=>Permissions=>Messaging and set it to 'Ask Once'.");
		strings.put(
				new Integer(0x020d),
				"Please go to the {0} application at www.facebook.com and enable mobile access");
		// The value places {0} between two words, so the result depends on the argument supplied.
		strings.put(new Integer(0x020e), "Create {0} Account");
		strings.put(new Integer(0x020f), "Updating...");
		strings.put(new Integer(0x0210), "Saving...");
		strings.put(new Integer(0x0211), "Status:");
		strings.put(new Integer(0x0212), "(none)");
		strings.put(new Integer(0x0213), "Mood:");
		strings.put(new Integer(0x0214), "Home");
		strings.put(new Integer(0x0215), "Photos");
		strings.put(new Integer(0x0216), "Links");
		// 0x0217 to 0x021a share one pattern, with {0} after New and a closing exclamation mark.
		// Each is still a separate key.
		strings.put(new Integer(0x0217), "New {0} comments!");
		strings.put(new Integer(0x0218), "New {0} Photo comments!");
		strings.put(new Integer(0x0219), "New {0} Blog comments!");
		strings.put(new Integer(0x021a), "New {0} Friend Requests!");
		strings.put(new Integer(0x021b), "Update Status & Mood");
		strings.put(new Integer(0x021c), "Status:");
		strings.put(new Integer(0x021d), "Mood:");
		strings.put(new Integer(0x021e), "My Inbox");
		strings.put(new Integer(0x021f), "My Comments");
		strings.put(new Integer(0x0220), "Friend Requests");
		strings.put(new Integer(0x0221), "My Photos");
		strings.put(new Integer(0x0222), "My Blog");
		strings.put(new Integer(0x0223), "Bulletins");
		strings.put(new Integer(0x0224), "Updating Status & Mood...");
		strings.put(new Integer(0x0225), "Msgs");
		strings.put(new Integer(0x0226), "Alerts");
		strings.put(new Integer(0x0227), "New");
		strings.put(new Integer(0x0228), "Sign into some services to get items in your stream.");
		strings.put(new Integer(0x0229), "Loading...");
		strings.put(new Integer(0x022a), "Sending...");
		strings.put(new Integer(0x022b), "Update Status");
		strings.put(new Integer(0x022c), "What are you doing?");
		strings.put(new Integer(0x022d), "Add a Tweet");
		strings.put(new Integer(0x022e), "A Tweet cannot be empty");
		strings.put(new Integer(0x022f), "Set Status");
		strings.put(new Integer(0x0230), "Activate Facebook");
		strings.put(new Integer(0x0231), "What are you doing?");
		strings.put(new Integer(0x0232), "Tweet");
		strings.put(new Integer(0x0233), "Comment");
		strings.put(new Integer(0x0234), "Message");
		strings.put(new Integer(0x0235), "Launch Browser?");
		strings.put(
				new Integer(0x0236), "To access the feature we need to send you to a mobile website. When you're done, return to {0} by exiting your browser.");
		// {1} appears twice and {0} once, so one {1} argument fills both See spots. The value
		// contains \n\n paragraph breaks and ends with a \n followed by a space.
		strings.put(
				new Integer(0x0237), "Warning: You are now leaving the {0} Application.\n\nFor Westel Experience Extra's customers, standard data T&C's apply. See specific T&C's on {1}\n\nFor all Westel Customers on alternate price plans, standard price plan and data T&C's apply. See {1}\n ");
		// The value opens with a line break and has a second one in the middle. {0} and {1} each
		// appear once.
		strings.put(new Integer(0x0238),
				"\nDon't forget, please play it safe with {0}.\nSee {1} for Tips for safe Social Networking");
		strings.put(new Integer(0x0239), "Don't show again");
		// The value is laid out as sections split by $. Each section starts with a heading,
		// followed by %-separated items. {0} appears many times, {1} twice and {2} once, so three
		// arguments fill the whole text.
		strings.put(new Integer(0x023a),
				"Shortcuts%Move up or down a list more quickly: Just FLICK the page up or down%Jump to the top of a list: Just TAP the center Carousel icon$Navigation%The carousel at the top contains all your services.  To switch services, just TAP an icon%A service's content is organised into the tabs right below the Carousel.  Just TAP a tab to view its content%To scroll up and down a list, just TOUCH and DRAG the list up and down%To view more details on a list item, just TAP it%From a detail view, you can view other items in the list.  Just SWIPE the screen L or R, or TAP the arrow buttons on the header$What's on the Homepage?%Top section: summarises the activity in {0}%Update drawer: contains a stream of updates from all your services.  SWIPE the drawer L and R to cycle through the stream.  TAP the drawer to see more detail on a stream item%Status drawer: displays your most recent status update for each of your services.  SWIPE the drawer L and R to cycle through your different status updates.  TAP the drawer to edit that status$Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web%Once you have signed in once, your services will sign in automatically each time you launch {0} (as long as you have 'Sign me in automatically' checked in 'Manage {1}')$Other tips%Make sure you have good cell reception while using {0}%Minimise {0} instead of exiting whenever possible and your content will stay up to date%Sometimes {0} will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to {0}%Check out the 'Manage {1}' page to personalise app settings%If you have any issues using {0}, please visit {2} and check out our FAQ and Userguide%Also, follow us at www.twitter.com/northwind");
		// Within the first section, before the first $, the heading and its lines are split by \n,
		// not by %. Later sections use the % layout. The indices run from {0} to {6}, with {3}
		// repeated in the last section.
		strings.put(new Integer(0x023b),
				"Navigation shortcuts:\n{0} - jump to the Carousel\n{1} - scroll down one page$Carousel vs. Tabs, where am I?%When the Carousel is activated (in full color with black arrows), hitting the L and R arrows will switch services. To activate the tabs from the Carousel, just click DOWN. Hitting L and R will switch tabs.$How do I get back to the carousel?%Hit {2} at any time.%L arrow from the leftmost tab.%R arrow from the rightmost tab.%Scroll UP or DOWN until the Carousel lights up.$What's the green star?%An alert that there is new activity within a particular service.$What's on the Homepage?%Update drawer: Shows the latest updates across your services. Highlight the drawer and scroll L or R to browse.%Status drawer: displays your status across your services. Highlight the drawer and click L and R to cycle through your different status messages. Hit CENTER key to edit.$Other tips%Make sure you have good cell reception while using {3}%Minimize {3} instead of exiting whenever possible and your content will stay up to date%Sometimes {3} will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to {3}%Check out the '{4}' page to personalize app settings%If you have any issues using {3}, please visit {5} and check out our FAQ and Userguide%Also, follow us at {6}");
		// This help text has the same $ and % layout but no placeholders. Names and addresses are
		// written straight into the literal, so changing them means editing the text itself.
		strings.put(new Integer(0x023c),
				"Shortcuts%Move up or down a list more quickly: Just FLICK the page up or down%Jump to the top of a list: Just TAP the center Carousel icon$Navigation%The carousel at the top contains all your services.  To switch services, just TAP an icon.%A service's content is organized into the tabs right below the Carousel.  Just TAP a tab to view its content.%To scroll up and down a list, just TOUCH and DRAG the list up and down.%To view more details on a list item, just TAP it.%From a detail view, you can view other items in the list.  Just SWIPE the screen L or R, or TAP the arrow buttons on the header.$What's on the Homepage?%Update drawer: contains a stream of updates from all your services.  SWIPE the drawer L and R to cycle through the stream.  TAP the drawer to see more detail on a stream item.%Status drawer: displays your most recent status update for each of your services.  SWIPE the drawer L and R to cycle through your different statuses.  TAP the drawer to edit that status.$Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web.%Once you have signed in once, your services will sign in automatically each time you launch Social Net (as long as you have 'Sign me in automatically' checked in 'Manage Social Net').$Other tips%\"Stuck on 'Signing in..' or 'Loading..'? Make sure you have good cell reception while using Social Net.  If there's nothing to display in the tab, 'Loading..' may remain on the screen until you receive content.\"%Minimize Social Net instead of exiting whenever possible and your content will stay up to date.%Sometimes Social Net will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to Social Net.%Check out the 'Manage Social Net' page to personalize app settings%If you have any issues using Social Net, please visit www.northwind.example/support and check out our FAQ and Userguide.%Also, follow us at www.twitter.com/northwind.");
		// Only {0} and {1} appear, once each, in the shortcut section. The rest of the text has no
		// placeholders.
		strings.put(new Integer(0x023d),
				"Shortcuts%{0} - jump to the Carousel%L from the leftmost tab - jump to Carousel%R from the right most tab - jump to Carousel%{1} - scroll down one page$Navigation%The carousel at the top contains all your services.  To switch services, highlight the Carousel and press L and R.%A service's content is organized into the tabs right below the Carousel.  To switch tabs, press L and R while the highlight is in a tab.%To scroll up and down a list, press UP and DOWN.%To view more details on a list item, HIGHLIGHT and SELECT the item.%From a detail view, you can view other items in the list.  Just press L and R to cycle through the items.$What's on the Homepage?%Update drawer: contains a stream of updates from all your services.  HIGHLIGHT the drawer and press L and R to cycle through the stream.  SELECT the drawer to see more detail on a stream item.%Status drawer: displays your most recent status update for each of your services. HIGHLIGHT the drawer and press L and R to cycle through your different statuses.  SELECT the drawer to edit that status.$Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web.%Once you have signed in once, your services will sign in automatically each time you launch Social Net (as long as you have 'Sign me in automatically' checked in 'Manage Social Net').$Other tips%\"Stuck on 'Signing in..' or 'Loading..'? Make sure you have good cell reception while using Social Net.  If there's nothing to display in the tab, 'Loading..' may remain on the screen until you receive content.\"%Minimize Social Net instead of exiting whenever possible and your content will stay up to date.%Sometimes Social Net will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to Social Net.%Check out the 'Manage Social Net' page to personalize app settings.%If you have any issues using Social Net, please visit www.northwind.example/support and check out our FAQ and Userguide.%Also, follow us at www.twitter.com/northwind.");
		// Key 0x023e, decimal 574, is skipped after the last help text.
		strings.put(new Integer(0x023f), "My Phone Number");
		strings.put(new Integer(0x0240), "A verified phone number is required in order to receive real-time updates.");
		strings.put(new Integer(0x0241), "Notification Settings");
		strings.put(new Integer(0x0242), "Select how you want to be notified of new events");
		strings.put(new Integer(0x0243), "Audio Alert");
		strings.put(new Integer(0x0244), "Vibrate alert");
		strings.put(new Integer(0x0245), "Notif.");
		// The \' escape stores the same single-quote character as an unescaped ' inside a Java
		// string literal, so this value matches a plain apostrophe.
		strings.put(new Integer(0x0246), "What\'s on your mind?");
		strings.put(new Integer(0x0247), "Reply");
		strings.put(new Integer(0x0248), "Reply All");
		strings.put(new Integer(0x0249), "Compose New");
		strings.put(new Integer(0x024a), "Like this");
		strings.put(new Integer(0x024b), "other recipients");
		strings.put(new Integer(0x024c), "Subject:");
		strings.put(new Integer(0x024d), "Reply");
		// {0} follows the fixed prefix and its space. The prefix matches the label at 0x017b.
		strings.put(new Integer(0x024e), "To: {0}");
		strings.put(new Integer(0x024f), "Recipients");
		strings.put(new Integer(0x0250), "Photo");
		strings.put(new Integer(0x0251), "Comments");
		strings.put(new Integer(0x0252), "Likes");
		strings.put(new Integer(0x0253), "My Comments");
		strings.put(new Integer(0x0254), "Send Message");
		strings.put(new Integer(0x0255), "Comment Back");
		strings.put(new Integer(0x0256), "(link)");
		strings.put(new Integer(0x0257), "Status Comment");
		strings.put(new Integer(0x0258), "Profile Comment");
		strings.put(new Integer(0x0259), "Your Like has been submitted!");
		strings.put(new Integer(0x025a), "You have poked {0}");
		strings.put(new Integer(0x025b), "Your Wall Post has been posted!");
		strings.put(new Integer(0x025c), "Your Comment has been submitted!");
		strings.put(new Integer(0x025d), "Liking...");
		strings.put(new Integer(0x025e), "Poking...");
		strings.put(new Integer(0x025f), "Posting to Wall...");
		strings.put(new Integer(0x0260), "Posting Comment...");
		strings.put(new Integer(0x0261), "Success!");
		strings.put(new Integer(0x0262), "Write a comment...");
		strings.put(new Integer(0x0263), "and");
		strings.put(new Integer(0x0264), "Compose Message");
		strings.put(new Integer(0x0265), "Add Recipient");
		strings.put(new Integer(0x0266), "of");
		strings.put(new Integer(0x0267), "Photo");
		strings.put(new Integer(0x0268), "Photos");
		// A caller that substitutes 3 for {0} and 10 for {1} gets "Photo 3 of 10".
		strings.put(new Integer(0x0269), "Photo {0} of {1}");
		strings.put(new Integer(0x026a), "Upgrade");
		strings.put(new Integer(0x026b),
		"The use of the {0} is subject to terms and conditions of an end user license agreement (EULA) by and between you and Northwind inc. The terms of the EULA as well as Northwind Privacy Policy may be found at {1}. By using the {0} application you agree to be bound by the terms of the EULA. The terms of the EULA may change from time to time.");
		// The put call is spread over several lines, and only the literal on the last of them
		// becomes the stored value. {0} and {1} each appear once.
		strings
		.put(
				new Integer(0x026c),
		"Use of {0} is subject to the terms and conditions of an End User License Agreement (EULA) between you and the developer, Northwind, Inc. By using this application, you agree to be bound by the terms of the EULA. These terms may change from time to time. You can find the complete EULA and Northwind Privacy Policy at {1}.");
		
		// The value ends with a trailing space, which is stored with it, and reuses {0} in both
		// places.
		strings.put(
				new Integer(0x026d),
				"The use of the {0} application is subject to acceptance of the {0} End User License Agreement. ");
		strings.put(new Integer(0x026e), "to see the terms and conditions.");
		strings.put(new Integer(0x026f), "Press Accept to use {0}.");
		// {0} appears twice, so a single argument fills both spots. {1} and {2} each appear once,
		// and a \n\n pair wrapped in spaces separates the two paragraphs.
		strings.put(
				new Integer(0x0270),
				"Access to {0} is charged at your price plan data rates.  For details of your price plan see {1} \n\n Don't forget, please play it safe with {0}. See {2} for Tips for safe Social Networking. ");
		// 0x0271 is present with a zero-length value, unlike the skipped keys, which have no entry
		// from this constructor.
		strings.put(new Integer(0x0271), "");
		// {0} appears twice and {1} once, so two arguments fill the whole sentence.
		strings.put(new Integer(0x0272),
				"The use of the {0} application is subject to terms and conditions found at {1}. By using the {0} application you agree to be bound by these terms and conditions, which may change from time to time.");

		// 0x0273 to 0x027c store web addresses, not sentences. Some values include the scheme and
		// some do not, so the stored strings differ in form.
		strings.put(new Integer(0x0273), "http://www.northwind.example/terms/southtel-social-net"); //eula
		strings.put(new Integer(0x0274), "www.northwind.example/terms/EastcomUS"); //eula
		strings.put(new Integer(0x0275), "www.westel.example"); //eula
		strings.put(new Integer(0x0276), "www.northwind.example/terms"); // eulaurl
		strings.put(new Integer(0x0277), "http://www.northwind.example/terms/sociallink"); //sociallinkeula
		strings.put(new Integer(0x0278), "westel.example/westelsociallink"); //sociallinkurl
		strings.put(new Integer(0x0279), "northwind.example/westelsociallink"); //sociallinkeula
		strings.put(new Integer(0x027a), "www.northwind.example"); //home page
		strings.put(new Integer(0x027b), "www.twitter.com/northwind"); //twitter
		strings.put(new Integer(0x027c), "www.northwind.example/support"); //support
		// 0x027d and 0x027e are present with zero-length values, so a get on either returns an
		// empty String.
		strings.put(new Integer(0x027d), "");
		strings.put(new Integer(0x027e), "");
		// This value shares the $ and % layout of 0x023a. In some spots the bare {1} takes the
		// place of text written next to {1} in 0x023a. {2} comes straight after the word please,
		// and {3} ends the value.
		strings.put(new Integer(0x027f),
				"Shortcuts%Move up or down a list more quickly: Just FLICK the page up or down%Jump to the top of a list: Just TAP the center Carousel icon$Navigation%The carousel at the top contains all your services.  To switch services, just TAP an icon%A service's content is organised into the tabs right below the Carousel.  Just TAP a tab to view its content%To scroll up and down a list, just TOUCH and DRAG the list up and down%To view more details on a list item, just TAP it%From a detail view, you can view other items in the list.  Just SWIPE the screen L or R, or TAP the arrow buttons on the header$What's on the Homepage?%Top section: summarises the activity in {0}%Update drawer: contains a stream of updates from all your services.  SWIPE the drawer L and R to cycle through the stream.  TAP the drawer to see more detail on a stream item%Status drawer: displays your most recent status update for each of your services.  SWIPE the drawer L and R to cycle through your different status updates.  TAP the drawer to edit that status$Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web%Once you have signed in once, your services will sign in automatically each time you launch {0} (as long as you have 'Sign me in automatically' checked in '{1}')$Other tips%Make sure you have good cell reception while using {0}%Minimise {0} instead of exiting whenever possible and your content will stay up to date%Sometimes {0} will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to {0}%Check out the '{1}' page to personalise app settings%If you have any issues using {0}, please {2} and check out our FAQ and Userguide%Also, follow us at {3}");
		// This entry matches 0x027f except that the 'Manage {1}' wording keeps fixed text around
		// {1}, while 0x027f has {1} alone in the quotes.
		strings.put(new Integer(0x0280),
				"Shortcuts%Move up or down a list more quickly: Just FLICK the page up or down%Jump to the top of a list: Just TAP the center Carousel icon$Navigation%The carousel at the top contains all your services.  To switch services, just TAP an icon%A service's content is organised into the tabs right below the Carousel.  Just TAP a tab to view its content%To scroll up and down a list, just TOUCH and DRAG the list up and down%To view more details on a list item, just TAP it%From a detail view, you can view other items in the list.  Just SWIPE the screen L or R, or TAP the arrow buttons on the header$What's on the Homepage?%Top section: summarises the activity in {0}%Update drawer: contains a stream of updates from all your services.  SWIPE the drawer L and R to cycle through the stream.  TAP the drawer to see more detail on a stream item%Status drawer: displays your most recent status update for each of your services.  SWIPE the drawer L and R to cycle through your different status updates.  TAP the drawer to edit that status$Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web%Once you have signed in once, your services will sign in automatically each time you launch {0} (as long as you have 'Sign me in automatically' checked in 'Manage {1}')$Other tips%Make sure you have good cell reception while using {0}%Minimise {0} instead of exiting whenever possible and your content will stay up to date%Sometimes {0} will take you to your browser to view extra content.  When you're done viewing the content on the web, just exit your browser to return to {0}%Check out the 'Manage {1}' page to personalise app settings%If you have any issues using {0}, please {2} and check out our FAQ and Userguide%Also, follow us at {3}");
		// The first section splits its lines with \n, and the later sections use %. {0}, {1} and
		// {2} appear once each, and there is no closing tips section.
		strings.put(new Integer(0x0281),
				"Navigation shortcuts:\n{0} - jump to the Carousel\n{1} - scroll down one page$Carousel vs. Tabs, where am I?%When the Carousel is activated (in full colour with black arrows), hitting the L and R arrows will switch services. To activate the tabs from the Carousel, just click DOWN. Hitting L and R will switch tabs.$How do I get back to the carousel?%Hit {2} at any time.%L arrow from the leftmost tab.%R arrow from the rightmost tab.%Scroll UP or DOWN until the Carousel lights up.$What's the green star?%An alert that there is new activity within a particular service.$What's on the Homepage?%Update drawer: Shows the latest updates across your services. Highlight the drawer and scroll L or R to browse.%Status drawer: displays your status across your services. Highlight the drawer and click L and R to cycle through your different status messages. Hit CENTER key to edit.");
		// The doubled single quotes around {0} in the third section are stored as two quote
		// characters on each side. What they become depends on the code that formats the value.
		// The last section lists lines separated by \n, and the value ends with one.
		strings.put(new Integer(0x0282),
				"Navigation shortcuts:\n{0} - jump to the top of a list\n{1} - jump to the bottom of a list\n{2} - scroll down one page\n{3} - scroll up one page$Carousel vs. Tabs, where am I?%When the Carousel is activated (in full colour with black arrows), scrolling left and right will switch services. To activate the tabs from the Carousel, just scroll DOWN. Once in a service, scrolling left and right will switch tabs.$How do I get back to the Carousel?%Hit ''{0}'' then scroll up to the Carousel%Scroll left from a left most tab%Scroll right from a right most tab%Scroll UP or DOWN until the Carousel lights up$What's the green star?%An alert that there is new activity within a particular service.$What's on the Homepage?%My Stream: A stream that contains content from any service that you have signed in to.$How do I report abuse?%Please visit the appropriate website to report offensive or abusive content:\nwww.facebook.com/safety\ntwitter.com/spam\nwww.myspace.com/safety\n");
		// This help text uses {1}, {2} and {3} but not {0}. Items inside sections often begin with
		// a space after the %, and the value ends with a \n.
		strings.put(new Integer(0x0283),
				"Signing in to Services%Signing into services is easy, just enter your Username/Email and Password like you would on the web%Once you have signed in once, your services will sign in automatically each time you launch {1} (as long as you have 'Sign me in automatically' checked in 'Manage {1}')$Navigation%The carousel at the top contains all your services. To switch services, just TAP an icon% A service's content is organized into the tabs right below the Carousel. Just TAP a tab to view its content% To scroll up and down a list, just TOUCH and DRAG the list up and down% To view more details on a list item, just CLICK it% From a detail view, you can view other items in the list. Just SWIPE the screen L or R or CLICK the upper right/left arrows$What's on the Homepage?% MyStream: A stream that contains content from any service that you have signed in to$Other tips% Make sure you have good cell reception while using Social Beat% Minimize Social Beat instead of exiting whenever possible and your content will stay up to date% Sometimes Social Beat will take you to your browser to view extra content. When you're done viewing the content on the web, just exit your browser to return to {1}% Check out the 'Manage {1}' page to personalize app settings% If you have any issues using Social Beat, please visit {2} support and check out our FAQ and Userguide% Also, follow us at {3}$How do I report abuse?% Please visit the appropriate website to report offensive or abusive content:\nwww.facebook.com/safety\nwww.twitter.com/spam\nwww.myspace.com/safety\n");
		// 0x0284 to 0x0286 store singular and plural noun forms under consecutive keys, and 0x024b
		// holds another plural form.
		strings.put(new Integer(0x0284), "recipient");
		strings.put(new Integer(0x0285), "other recipient");
		strings.put(new Integer(0x0286), "recipients");
		strings.put(new Integer(0x0287), "Sending Message...");
		// Keys switch to decimal literals here. 0x0287 is 647, so 648 equals 0x0288, and the run
		// continues to 653, which is 0x028d, with no gap or overlap.
		strings.put(new Integer(648), "To use {0}, you need to add a data plan.");
		// The value opens with a line break, and the escaped quotes around {0} are stored as plain
		// double quotes.
		strings.put(new Integer(649), "\nIt's easy! Click the link below to get started. Once you've added data, you'll have full access to Facebook, MySpace, and Twitter with \"{0}\".");
		strings.put(new Integer(650), "Click here");
		strings.put(new Integer(651), "Client is being prepared for first use...");
		// 652 repeats the text of 0x0229, and 653 repeats 0x020f. They are separate keys, so each
		// can be changed alone.
		strings.put(new Integer(652), "Loading...");
		strings.put(new Integer(653), "Updating...");

	}
}
