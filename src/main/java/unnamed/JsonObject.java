/*
 * Parses JSON text once into a root value and serves typed lookups from it, turning failures into
 * defaults instead of exceptions. The defaults are "" for strings, -1 for numbers, null for
 * objects and an empty array for getArray. A parse failure leaves root null, so every lookup then
 * returns its default. close drops the root, after which all getters also return defaults.
 */
package unnamed;

import java.util.Vector;

public final class JsonObject extends JsonValue {
   private JsonTokenizer tokenizer = null;
   private JsonValue root = null;


   /**
    * Parse errors are swallowed here; callers can only tell that parsing failed through getRoot
    * returning null.
    */
   public JsonObject(String text) {
      this.tokenizer = new JsonTokenizer(text);

      try {
         this.root = (JsonValue)this.tokenizer.parse(true);
      } catch (Exception e) {
         ;
      }
   }

   public final JsonValue getRoot() {
      return this.root;
   }

   public final String getString(String key) {
      if(this.root == null) {
         return "";
      } else {
         try {
            return this.root.getString(key);
         } catch (JsonException e) {
            return "";
         }
      }
   }

   /**
    * -1 is returned both for a missing key and for a stored -1, so callers can't tell the two
    * apart.
    */
   public final int getInt(String key) {
      if(this.root == null) {
         return -1;
      } else {
         try {
            return this.root.getInt(key);
         } catch (JsonException e) {
            return -1;
         }
      }
   }

   public final double getDouble(String key) {
      if(this.root == null) {
         return -1.0D;
      } else {
         try {
            return this.root.getDouble(key);
         } catch (JsonException e) {
            return -1.0D;
         }
      }
   }

   // Splits the value under the key into its top-level {...} objects.
   public final String[] getArray(String key) {
      if(this.root == null) {
         return new String[0];
      } else {
         try {
            String text = this.root.getString(key);
            JsonTokenizer scanner = new JsonTokenizer(text);
            // Sized to half the text length as a rough upper bound on the part count.
            Vector parts = new Vector(text.length() / 2);
            int depth = 0;
            int start = 0;

            while(scanner.hasMore()) {
               char ch;
               // Codes 123, 125, 34 and 39 are '{', '}', '"' and '\''. Only braces change depth;
               // brackets and commas outside objects are ignored.
               if((ch = scanner.next()) == 123) {
                  if(depth == 0) {
                     // getIndex() is already past the brace just read, hence the minus one.
                     start = scanner.getIndex() - 1;
                  }

                  ++depth;
               } else if(ch == 125) {
                  --depth;
                  if(depth == 0) {
                     // For "[{"a":1},{"b":{"c":2}}]" this yields "{"a":1}" and "{"b":{"c":2}}".
                     // The nested object stays inside its parent because depth only returns to 0
                     // at the outer brace.
                     parts.addElement(text.substring(start, scanner.getIndex()));
                  }
               } else if(ch == 34) {
                  // Opening quotes are handed to skipQuoted with their own quote character, so the
                  // scan resumes after the quoted run.
                  scanner.skipQuoted('\"');
               } else if(ch == 39) {
                  scanner.skipQuoted('\'');
               }
            }

            String[] result = new String[parts.size()];
            parts.copyInto(result);
            parts.removeAllElements();
            return result;
         } catch (JsonException e) {
            return new String[0];
         }
      }
   }

   /**
    * Returns null both when the key is missing and when no root was parsed.
    */
   public final JsonValue getObject(String key) {
      if(this.root == null) {
         return null;
      } else {
         try {
            return this.root.getObject(key);
         } catch (JsonException e) {
            return null;
         }
      }
   }

   public final long getLong(String key) {
      if(this.root == null) {
         return -1L;
      } else {
         try {
            return this.root.getLong(key);
         } catch (JsonException e) {
            return -1L;
         }
      }
   }

   /**
    * After close, root is null and every getter returns its default.
    */
   public final void close() {
      if(this.root != null) {
         this.root.close();
         this.root = null;
      }

      if(this.tokenizer != null) {
         this.tokenizer = null;
      }

   }
}
