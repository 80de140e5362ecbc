package unnamed;

/**
 * A request URL split at its first '?' into the address and the query string (empty when there
 * is none).
 */
final class UrlSuffixHelper {
    private final String address;
    private final String query;

    UrlSuffixHelper(String url) {
        int mark = url.indexOf('?');
        this.address = mark < 0 ? url : url.substring(0, mark);
        this.query = mark < 0 ? "" : url.substring(mark + 1);
    }
}
