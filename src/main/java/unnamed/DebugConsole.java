package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class DebugConsole extends ManagerAccess implements CommandListener {

    /**
     * Type 2 is Command.BACK, with priority 1.
     */
    private static Command backCommand = new Command("Back", 2, 1);
    private static Form form;
    private static DebugConsole instance;
    private static Class classRef;

    static {
	// One form is created at class load and shared by every caller.
	form = null;
	form = new Form("Debug");
	form.addCommand(backCommand);
    }

    public static DebugConsole getInstance() {
	if(classRef == null) {
	    try {
		classRef = Class.forName("unnamed.DebugConsole");
	    } catch (ClassNotFoundException ex) {
		throw new NoClassDefFoundError(ex.getMessage());
	    }
	}
	if(instance == null) {
	    if(classRef == null) {
		try {
		    classRef = Class.forName("unnamed.DebugConsole");
		} catch (ClassNotFoundException ex) {
		    throw new NoClassDefFoundError(ex.getMessage());
		}
	    }
	    // The listener is attached once, when the single instance is created.
	    instance = new DebugConsole();
	    form.setCommandListener(instance);
	    if(classRef == null) {
		try {
		    classRef = Class.forName("unnamed.DebugConsole");
		} catch (ClassNotFoundException ex) {
		    throw new NoClassDefFoundError(ex.getMessage());
		}
	    }
	}
	return instance;
    }

    private DebugConsole() {
	super();
    }

    public final void connect() {
	getUiManager().showDisplayable(form);
    }

    public void commandAction(Command c, Displayable s) {
	// Only Back is handled: it shows the canvas again. Other commands are ignored.
	if(c == backCommand) getUiManager().activate(false);
    }

    public static synchronized void notifyDevice() {
	// Removes every logged entry.
	form.deleteAll();
    }

    public static synchronized void append(Object o) {
	// Null is ignored. The form holds at most 100 entries: at 100, the oldest is deleted before
	// appending. Every thread logs here, and the form's delete and append must not interleave.
	if(o == null) return;
	if(form.size() >= 100) form.delete(0);
	form.append(o.toString());
    }
}
