/*
 * Fixed set of mail provider constants, each with a key and a display label, plus a lookup from a
 * provider name to one of them. getLabel returns the third constructor argument, e.g. "AOL mail"
 * for AOL.
 */
package unnamed;

public final class MailProvider
{
  private String key;
  private String label;
  public static final MailProvider YAHOO = new MailProvider("yahoo", "@yahoo.com", "Yahoo");
  public static final MailProvider GMAIL = new MailProvider("gmail", "@gmail.com", "Gmail");
  public static final MailProvider AOL = new MailProvider("aol", "@aol.com", "AOL mail");
  public static final MailProvider OTHER = new MailProvider("other", "", "Other");
  public static final MailProvider UNKNOWN = new MailProvider("unknown", "", "unknown");

  private MailProvider(String key, String label, String description)
  {
    this.key = key;
    this.label = description;
  }

  public final String getKey()
  {
    return this.key;
  }

  public final String getLabel()
  {
    return this.label;
  }

  /**
   * Changes the label on a shared constant, so every user of that instance sees the new text.
   */
  public final void setLabel(String _label)
  {
    this.label = _label;
  }

  /**
   * Matching ignores case and accepts ymail and aolmail as aliases. Any other name gives UNKNOWN,
   * and a null name throws NullPointerException at toLowerCase.
   */
  public static MailProvider fromName(String name)
  {
    String key = name;

    key = key.toLowerCase();

    if (key.equalsIgnoreCase("yahoo"))
      return YAHOO;
    if (key.equalsIgnoreCase("ymail"))
      return YAHOO;
    if (key.equalsIgnoreCase("gmail"))
      return GMAIL;
    if (key.equalsIgnoreCase("gmail"))
      return GMAIL;
    if (key.equalsIgnoreCase("aol"))
      return AOL;
    if (key.equalsIgnoreCase("aolmail"))
      return AOL;
    if (key.equalsIgnoreCase("other"))
      return OTHER;
    return UNKNOWN;
  }
}
