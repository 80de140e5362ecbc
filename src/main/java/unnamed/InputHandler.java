/*
 * Callbacks for pointer press, drag and release, and for key input, each returning a boolean.
 */
package unnamed;

public interface InputHandler {
	public abstract boolean onPress(int x, int y);
	public abstract boolean onDrag(int x, int y);
	public abstract boolean onKey(int keyCode);
	public abstract boolean onRelease();
}
