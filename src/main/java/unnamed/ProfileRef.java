package unnamed;

/**
 * Text style: a FontInfo text style, an int slot (read as max lines and as input flags) and a
 * boolean (read as ellipsize).
 */
public final class ProfileRef extends ClassifierData {
   public FontInfo textStyle;
   public int position;
   public boolean active;
}
