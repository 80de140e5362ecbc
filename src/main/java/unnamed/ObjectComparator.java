package unnamed;

/**
 * Untyped comparison for callers that pass plain Object values. The meaning of the result is set
 * by each implementation.
 */
public interface ObjectComparator
{
    /**
     * Compares two objects
     *
     * @param first The first object to compare
     * @param second The second object to compare
     * @return The result of the comparison
     * */
    public int compare(Object first, Object second);

    /**
     * Compares this {@link Object} with another object for equality
     *
     * @param obj The {@link Object} to compare to
     * @return <tt>true</tt> if both objects are equal and <tt>false</tt> otherwise
     */
    public boolean equals(Object obj);
}
