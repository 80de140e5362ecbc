package unnamed;

/**
 * Public data holder: a FontInfo profile, its position and an active flag.
 */
public final class ProfileRef extends ClassifierData {
   public FontInfo profile;
   public int position;
   public boolean active;
}
