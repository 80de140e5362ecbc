package unnamed;

/**
 * One device profile of PreloadRegistry: its name, which is also the device family (its prefix,
 * such as "NOK" or "SE", picks the key table and the device flags), the model labels it serves,
 * and its display profile.
 */
public final class MenuEntry
{
	/** Profile name, for example "NOK_240x320". */
	public final String title;

	/** Model labels matched by PreloadRegistry.findProfileByModel. */
	public final String[] labels;

	/** Screen size, format and fonts; StyleManager.init may override its fields. */
	public final DisplayProfile target;

	/**
	 * The registry and the security domain ("Trusted" or "Preferred") are taken as the table
	 * gives them; nothing reads them.
	 */
	public MenuEntry(PreloadRegistry registry, String title, String[] labels, String domain, DisplayProfile target)
	{
		this.title = title;
		this.labels = labels;
		this.target = target;
	}
}
