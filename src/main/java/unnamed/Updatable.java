/*
 * Declares one check, isAvailable, that implementers use to report availability.
 */
package unnamed;

public interface Updatable {

    public abstract boolean isAvailable();
}
