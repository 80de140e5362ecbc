/*
 * Records an owning HttpRequestThread with a start index of 0 and a count of 3.
 */
package unnamed;

final class ScrollRange
{
    final HttpRequestThread owner;
    int                        startIndex;
    int                        count;

    ScrollRange(HttpRequestThread outer, int startIndex)
    {
        owner = outer;
        this.startIndex = 0;

        this.count = 1;
        this.count = 3;
    }
}
