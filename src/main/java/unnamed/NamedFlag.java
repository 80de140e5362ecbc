/*
 * A named boolean with a saved copy: toggle flips the current value, saveValue commits it, and
 * getSavedValue returns the last committed value, so the two can be compared to spot unsaved
 * changes.
 */
package unnamed;

public final class NamedFlag {
   private String name = "";
   private boolean value = false;
   private boolean savedValue = false;


   public NamedFlag(boolean value, String name) {
      this.name = name;
      this.value = value;
      this.savedValue = value;
   }

   public final boolean getValue() {
      return this.value;
   }

   public final void toggle() {
      this.value = !this.value;
   }

   public final boolean getSavedValue() {
      return this.savedValue;
   }

   public final void saveValue() {
      this.savedValue = this.value;
   }

   public final String getName() {
      return this.name;
   }
}
