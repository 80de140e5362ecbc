/*
 * Lets a caller set an integer mode and ask whether the implementer is active.
 */
package unnamed;

public interface Listener
{
	void setMode(int mode);
	boolean isActive();
}
