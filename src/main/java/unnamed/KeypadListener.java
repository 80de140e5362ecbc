/*
 * On completed keypad input, passes the text to the owner's listener and then destroys the owner's
 * keypad.
 */
package unnamed;

import com.lge.oem.virtualkeypad.VirtualKeypadListener;

/*
 * Handles a completed input on the Keypad
 */
final class KeypadListener implements VirtualKeypadListener 
{
	private KeypadHelper owner;
	
	/********** CONSTRUCTOR ***********/
	KeypadListener(KeypadHelper _owner)
	{
		owner = _owner;
	}
	
	//********** virtualKeypadCompleted **********
	public final void virtualKeypadCompleted(String text)
	{
		// The text is submitted before the keypad is destroyed.
		KeypadHelper.getListener(owner).submit(text);
		
		KeypadHelper.getKeypad(owner).destroyKeypad();
	}
}
