/*
 * Compares Timestamped items by timestamp, keeping both values in fields. If the first argument is
 * not Timestamped, the values from the previous comparison are compared again. equals returns true
 * for any object.
 */
package unnamed;

public final class TimestampComparator implements ObjectComparator {
   private long leftValue = 0L;
   private long rightValue = 0L;

   public final boolean equals(Object other) {
      return true;
   }

   // Orders newest first
   public final int compare(Object first, Object second) {
      if (first instanceof Timestamped) {
         this.leftValue = ((Timestamped)first).getTimestamp();
         this.rightValue = ((Timestamped)second).getTimestamp();
      }

      // For example, timestamps 5 and 9 give 1, so the later item sorts first.
      if (this.leftValue < this.rightValue) {
         return 1;
      } else {
         return this.leftValue > this.rightValue ? -1 : 0;
      }
   }
}
