package unnamed;

/**
 * A screen that receives the data of the command chosen while it is the current screen.
 */
public interface CommandListener2 {
	void onCommand(Object data);
}
