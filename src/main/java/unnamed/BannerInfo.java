/*
 * Holds a banner's caption, link and url from a server reply: handleInput parses the text, copies
 * the three strings out of the parsed response and then releases it, and reset sets all three back
 * to empty.
 */
package unnamed;

public final class BannerInfo extends ServerResponse {
   private String caption = "";
   private String link = "";
   private String url = "";


   public final void handleInput(String data) {
      this.parseResponse(data);
      if(this.response != null) {
         this.caption = this.response.getString("caption");
         this.url = this.response.getString("url");
         this.link = this.response.getString("link");
         // The copied strings stay after the parsed response is closed and cleared, so the getters
         // keep working.
         this.response.close();
         this.response = null;
      }
   }

   public final void handleAction() {
   }

   public final void reset() {
      this.caption = "";
      this.url = "";
      this.link = "";
   }

   public final String getLink() {
      return this.link;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getCaption() {
      return this.caption;
   }
}
