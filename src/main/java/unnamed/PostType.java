/*
 * Represents post actions as bit flags, with one distinct bit for each predefined constant, plus
 * an optional label and code per instance. fromName maps a display name to a constant, and combine
 * and hasFlag treat the flags as a bit set.
 */
package unnamed;

public final class PostType {
   private int flags = 0;
   private String label = "";
   private int code = -1;
   /**
    * Each constant has its own bit, so two can be ORed together without overlap.
    */
   public static final PostType NONE = new PostType(0);
   public static final PostType COMMENT = new PostType(1);
   public static final PostType WRITE_ON_WALL = new PostType(2);
   public static final PostType LIKE = new PostType(4);
   public static final PostType MESSAGE = new PostType(8);
   public static final PostType POKE = new PostType(16);
   public static final PostType PROFILE_COMMENT = new PostType(32);
   public static final PostType STATUS_COMMENT = new PostType(64);
   public static final PostType REPLY = new PostType(128);
   public static final PostType REPLY_ALL = new PostType(256);

   public PostType(int flags) {
      this.flags = flags;
   }

   public final int getFlags() {
      return this.flags;
   }

   /**
    * True when every bit of this type is also set in other. Against a type with flags 3, COMMENT
    * (1) is true and LIKE (4) is false; NONE matches any type.
    */
   public final boolean hasFlag(PostType other) {
      if((other.flags & this.flags) == this.flags) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Returns an int, not a PostType: COMMENT combined with LIKE gives 5.
    */
   public final int combine(PostType other) {
      return this.flags | other.flags;
   }

   public final void setLabel(String label) {
      this.label = label;
   }

   public final void setCode(int code) {
      this.code = code;
   }

   public final String getLabel() {
      return this.label;
   }

   public final int getCode() {
      return this.code;
   }

   /**
    * Matching ignores case. "message" and "send message" both give MESSAGE, an unknown name gives
    * NONE, and a null name throws NullPointerException.
    */
   public static PostType fromName(String name) {
      PostType type = NONE;
      String lower;
      if((lower = name.toLowerCase()).equals("comment")) {
         type = COMMENT;
      } else if(lower.equals("write on wall")) {
         type = WRITE_ON_WALL;
      } else if(lower.equals("like")) {
         type = LIKE;
      } else if(!lower.equals("message") && !lower.equals("send message")) {
         if(lower.equals("poke")) {
            type = POKE;
         } else if(lower.equals("profile comment")) {
            type = PROFILE_COMMENT;
         } else if(lower.equals("status comment")) {
            type = STATUS_COMMENT;
         } else if(lower.equals("reply")) {
            type = REPLY;
         } else if(lower.equals("reply all")) {
            type = REPLY_ALL;
         }
      } else {
         type = MESSAGE;
      }

      return type;
   }
}
