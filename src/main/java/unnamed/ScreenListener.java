/*
 * Marker subtype of ResultListener3 that declares nothing of its own.
 */
package unnamed;

public interface ScreenListener
	extends ResultListener3
{
	
}
