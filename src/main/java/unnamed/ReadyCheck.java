/*
 * Lets an implementer report whether it is ready.
 */
package unnamed;

public interface ReadyCheck 
{
    boolean isReady();
}
