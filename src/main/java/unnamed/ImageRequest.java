/*
 * Builds the address used to fetch an image, optionally through a base URL with a requested size,
 * and reads the reply as binary. Callers set the image URL, base URL and size, then handleAction
 * assembles url from them. getTimeout scales with the requested height. raiseEvent notifies the
 * responder after the inherited handling.
 */
package unnamed;

public class ImageRequest extends BaseRequest {
   private String imageUrl = "";
   private String altText = "";
   private String pageTitle = "";
   private String baseUrl = "";
   private int width = 0;
   private int height = 0;
   private ResultListener callback = null;
   private ResultListener3 responder = null;
   private SourceType screenType;

   public ImageRequest() {
      this.screenType = SourceType.UNKNOWN;
   }

   /**
    * Example: base B, width 40 and height 30 give B?url=<encoded image
    * URL>&size=40x30&sid=<session id>. Without a base URL, the image URL is used unchanged before
    * the sid part is added. Width and height start at 0, so the size part is added unless one of
    * them is set below 0.
    */
   public void handleAction() {
      if(this.baseUrl != null && this.baseUrl.length() > 0) {
         this.url = (new StringBuffer(String.valueOf(this.baseUrl))).append("?url=").append(UrlCodec.encode(this.imageUrl)).toString();
         if(this.width > -1 && this.height > -1) {
            String current = this.url;
            this.url = (new StringBuffer(String.valueOf(current))).append("&size=").append(UrlCodec.encode((new StringBuffer(String.valueOf(String.valueOf(this.width)))).append("x").append(String.valueOf(this.height)).toString())).toString();
         }
      } else {
         this.url = this.imageUrl;
      }

      String current = this.url;
      this.url = (new StringBuffer(String.valueOf(current))).append("&sid=").append(this.getSessionId()).toString();
   }

   public final void handleInput(String input) {
   }

   public ServerResponse createConnection() {
      return new BinaryResponse();
   }

   /**
    * Clears only the image URL and alt text; the base URL, size, page title and listeners are kept
    * for reuse.
    */
   public void reset() {
      this.imageUrl = "";
      this.altText = "";
   }

   public final void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      // Also clears the inherited active flag.
      this.active = false;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final void setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
   }

   public final void setWidth(int width) {
      this.width = width;
   }

   public final void setHeight(int height) {
      this.height = height;
   }

   public final void setAltText(String altText) {
      this.altText = altText;
   }

   public final String getAltText() {
      return this.altText;
   }

   public final ResultListener getCallback() {
      return this.callback;
   }

   public final void setCallback(ResultListener callback) {
      this.callback = callback;
   }

   public final void setPageTitle(String pageTitle) {
      this.pageTitle = pageTitle;
   }

   public final void setScreenType(SourceType screenType) {
      this.screenType = screenType;
   }

   public final String getPageTitle() {
      return this.pageTitle;
   }

   public final String getBaseUrl() {
      return this.baseUrl;
   }

   public final int getWidth() {
      return this.width;
   }

   public final int getHeight() {
      return this.height;
   }

   public final SourceType getService() {
      return this.screenType;
   }

   // larger images get more time to load
   public int getTimeout() {
      // Example: height 40 gives 7000, 30 gives 3500, 20 gives 1000, and 16 or less gives 700.
      if(this.height > 32) {
         return 7000;
      } else if(this.height > 24) {
         return 3500;
      } else {
         return this.height > 16?1000:700;
      }
   }

   public void raiseEvent() {
      super.raiseEvent();
      // Exceptions thrown by the responder are logged here and never reach the caller.
      if(this.responder != null) {
         try {
            this.responder.onResult(this);
         } catch (Exception e) {
            Log.error((new StringBuffer("IskRequest.raiseEvent: ")).append(this.responder.getClass().getName()).append(".onImageResponse()").toString(), e, e.toString());
         }

      }
   }

   public final void setResponder(ResultListener3 responder) {
      this.responder = responder;
   }
}
