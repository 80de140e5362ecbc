/*
 * Combines several image requests into one batched request. add collects requests and sums their
 * getTimeout values. handleAction builds a single URL listing each image's size and address. The
 * response goes to an ImageResponseBatchHandler, and raiseEvent passes the completion on to every
 * collected request.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ImageBatch extends ImageRequest {

    /**
     * Running sum of the getTimeout values of the added requests, returned as this batch's own
     * getTimeout.
     */
    private int totalSize = 0;
    private Vector items = new Vector();

    /**
     * Must run after all add calls, since the URL is built from the list at this moment. Each
     * request adds a size pair then its URL, both encoded. Example: a 64 by 48 image adds "&size="
     * with the encoded text "64x48".
     */
    public final void handleAction() {
        StringBuffer request = new StringBuffer(getBaseUrl());
        request.append("?batch=1&sid=").append(getSessionId());

        for (int i = 0; i < items.size(); i++) {
            ImageRequest item = (ImageRequest) items.elementAt(i);

            request.append("&size=").append(UrlCodec
                .encode(item.getWidth() + "x" + item.getHeight()));

            request.append("&url=").append(UrlCodec.encode(item.getImageUrl()));
        }
        url = request.toString();
    }

    /**
     * The list is replaced rather than emptied, so a Vector obtained earlier from items() keeps
     * the old entries.
     */
    public final void reset() {
        super.reset();
        items = new Vector();
        totalSize = 0;
    }

    public final void add(ImageRequest r) {
        Log.info("---- Added to batch: " + r.getImageUrl() + ", image predicted size = " + r.getTimeout());
        totalSize += r.getTimeout();
        items.addElement(r);
    }

    public final void raiseEvent() {
        Log.info("===== Raising event for a batch of size " + items.size());

        // The local Enumeration hides the field of the same name; it walks the list returned by
        // items().
        Enumeration items = items().elements();
        while (items.hasMoreElements()) {
            ImageRequest request = (ImageRequest) items.nextElement();
            Log.info("---- Raising event for: " + request.getImageUrl());
            request.raiseEvent();
        }
    }

    public final int size() {
        return items.size();
    }

    public final ServerResponse createConnection() {
        return new ImageResponseBatchHandler(this);
    }

    public final Vector items() {
        return items;
    }

    public final int getTimeout() {
        return totalSize;
    }

}
