package unnamed;

/**
 * Screen of a device profile: size in pixels, screen format name (such as "PortraitHigh") and the
 * four font names ("FONT_PLAIN_SMALL"...). The fields are not final: with the JAD note
 * "LoadOverrideStyle" StyleManager.init replaces them.
 */
public final class DisplayProfile
{
	public String screenFormat;
	public int width;
	public int height;
	public String fontTextNormal;
	public String fontTextBold;
	public String fontAppNormal;
	public String fontAppLarge;

	/**
	 * The registry and the two icon set names ("Icon_240x320", "MenuIcon_48x48") are taken as the
	 * table gives them; nothing reads them.
	 */
	public DisplayProfile(PreloadRegistry registry, String iconSet, String menuIconSet, String screenFormat, int width,
			int height, String fontTextNormal, String fontTextBold, String fontAppNormal, String fontAppLarge)
	{
		this.screenFormat = screenFormat;
		this.width = width;
		this.height = height;
		this.fontTextNormal = fontTextNormal;
		this.fontTextBold = fontTextBold;
		this.fontAppNormal = fontAppNormal;
		this.fontAppLarge = fontAppLarge;
	}
}
