/*
 * Orders items by a numeric key chosen from the type of the first argument. Timestamps and most
 * other keys sort descending, and contact sort keys sort ascending. The keys are kept in fields
 * between calls.
 */
package unnamed;

public final class NumericComparator implements ObjectComparator {
   private long keyThis = 0L;
   private long keyThat = 0L;


   /**
    * Only the first argument's type is tested; the second is cast to the same type, so mixing
    * types throws ClassCastException. An unlisted type leaves both keys as the previous call set
    * them, and that comparison's result is returned again.
    */
   public final int compare(Object first, Object second) {
      // contacts sort ascending, everything else with the larger key first
      boolean ascending = false;
      if(first instanceof FeedItem) {
         this.keyThis = ((FeedItem)first).getTimestamp();
         this.keyThat = ((FeedItem)second).getTimestamp();
      } else if(first instanceof MailMessage) {
         this.keyThis = ((MailMessage)first).getTimestamp();
         this.keyThat = ((MailMessage)second).getTimestamp();
      } else if(first instanceof RssEvent) {
         this.keyThis = ((RssEvent)first).getTimestamp();
         this.keyThat = ((RssEvent)second).getTimestamp();
      } else if(first instanceof ServiceDescriptor2) {
         this.keyThis = ((ServiceDescriptor2)first).getTimestamp();
         this.keyThat = ((ServiceDescriptor2)second).getTimestamp();
      } else if(first instanceof EntryKey) {
         this.keyThis = ((EntryKey)first).getTimestamp();
         this.keyThat = ((EntryKey)second).getTimestamp();
      } else if(first instanceof TimedItem) {
         // Both keys are set to 0, so any two TimedItems compare equal.
         TimedItem timedItem = (TimedItem)first;
         this.keyThis = 0L;
         timedItem = (TimedItem)second;
         this.keyThat = 0L;
      } else if(first instanceof ContactItem) {
         this.keyThis = ((ContactItem)first).getSortKey();
         this.keyThat = ((ContactItem)second).getSortKey();
         ascending = true;
      } else if(first instanceof PendingRequest) {
         this.keyThis = ((PendingRequest)first).getTimestamp();
         this.keyThat = ((PendingRequest)second).getTimestamp();
      }

      // Example: FeedItems with timestamps 100 and 200 give 1, so 200 sorts first; contacts with
      // keys 5 and 9 give -1, so 5 sorts first.
      if(this.keyThis < this.keyThat) {
         if(ascending) {
            return -1;
         } else {
            return 1;
         }
      } else if(this.keyThis > this.keyThat) {
         if(ascending) {
            return 1;
         } else {
            return -1;
         }
      } else {
         return 0;
      }
   }

   public final boolean equals(Object other) {
      return true;
   }
}
