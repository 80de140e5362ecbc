/*
 * Holds one friend group's source type plus either a host, token and path or a list of fid values,
 * depending on which constructor builds it. The first constructor stores the three strings as
 * given; the second parses each entry as a JSON object and collects its fid, leaving the three
 * strings empty.
 */
package unnamed;

import java.util.Vector;

public final class FriendGroup {
   private SourceType keyStore;
   private String host;
   private String token;
   private String path;
   private Vector fids;

   public FriendGroup(String mode, String host, String token, String path) {
      this.keyStore = SourceType.DEFAULT;
      this.host = "";
      this.token = "";
      this.path = "";
      this.fids = new Vector(0);
      this.keyStore = SourceType.fromName(mode);
      this.host = host;
      this.token = token;
      this.path = path;
   }

   public FriendGroup(String mode, String[] entries) {
      this.keyStore = SourceType.DEFAULT;
      this.host = "";
      this.token = "";
      this.path = "";
      this.fids = new Vector(0);
      this.keyStore = SourceType.fromName(mode);

      for(int i = 0; i < entries.length; ++i) {
         String entry = entries[i];
         JsonObject item = new JsonObject(entry);
         String fid = item.getString("fid");
         this.fids.addElement(fid);
      }

   }

   public final SourceType getKeyStore() {
      return this.keyStore;
   }

   public final String getHost() {
      return this.host;
   }

   public final String getToken() {
      return this.token;
   }

   public final String getPath() {
      return this.path;
   }

   /**
    * Returns the stored Vector itself, so changes made by callers show up here.
    */
   public final Vector getFids() {
      return this.fids;
   }
}
