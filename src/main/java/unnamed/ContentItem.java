/*
 * Holds one content entry parsed from a JSON string in one of two shapes, chosen by the full flag.
 * Any field the chosen shape does not set keeps its default: UNKNOWN kind, empty strings, order
 * -1.
 */
package unnamed;

import java.util.Enumeration;

public final class ContentItem {

   private ScreenType kind = ScreenType.UNKNOWN;
   private String url = "";
   private String caption = "";
   private String imageUrl = "";
   private int order = -1;


   /**
    * With full false, the object is read as kind-to-url pairs: each key is parsed as a ScreenType
    * and its value becomes the url. Later keys overwrite earlier ones, so only the last key
    * enumerated is kept. With no keys, the defaults stay.
    */
   public ContentItem(String json, boolean full) {
      JsonObject object = new JsonObject(json);
      if(full) {
         this.url = object.getString("url");
         this.imageUrl = object.getString("image_url");
         this.caption = object.getString("caption");
         this.order = object.getInt("order");
      } else {
         JsonValue root;
         Enumeration keys = (root = object.getRoot()).keys();

         while(keys.hasMoreElements()) {
            String key;
            this.kind = ScreenType.parse(key = (String)keys.nextElement());
            this.url = object.getString(key);
         }

      }
   }

   public final ScreenType getKind() {
      return this.kind;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getCaption() {
      return this.caption;
   }

   public final int getOrder() {
      return this.order;
   }
}
