/*
 * Response type for rss_add requests; it adds nothing to ServiceRequest.
 */
package unnamed;

public final class RssAddResponse extends ServiceRequest {}
