/*
 * Runnable that performs the download for a request on behalf of the ScrollRange's owner. In a
 * finally block it decrements that range's startIndex, whether the download returns or throws.
 */
package unnamed;

final class RequestTask
implements Runnable {
    private ScrollRange owner;
    private final BaseRequest request;

    RequestTask(ScrollRange scrollRange, BaseRequest baseRequest) {
        this.owner = scrollRange;
        this.request = baseRequest;
    }

    @Override
    public final void run() {
        try {
            HttpRequestThread.performDownloadFor(this.owner.owner, this.request);
        }
        finally {
            this.owner.startIndex--;
        }
    }
}
