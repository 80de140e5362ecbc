/*
 * Holds settings as named sections of string key-value pairs in one shared instance. load reads
 * INI-style text from a PreferenceStore2 into the sections, toText writes them back in the same
 * form, and put or putAll change values and save through the store only when something changed.
 * Reads and writes of single values and of the section list are synchronized on the sections
 * table.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class SettingsStore2
{
  private static boolean initialized = false;
  private static SettingsStore2 instance = null;
  private Hashtable sections = new Hashtable(15);
  private PreferenceStore2 storage = null;
  private String storageKey = null;
  /**
   * Set by setValue when a value changes and cleared after putAll saves.
   */
  private boolean dirty = false;

  public static synchronized SettingsStore2 getInstance()
  {
    if (instance == null)
      instance = new SettingsStore2();
    return instance;
  }

  private SettingsStore2() {
    if (initialized) {
      return;
    }

    initialized = true;
  }

  public final void load(PreferenceStore2 ps, String key) {
    this.storage = ps;
    this.storageKey = key;

    // Nothing is read unless the store reports true for the given key; each load replaces the
    // General section with a new empty table.
    if ((this.storage != null) && (this.storage.getBoolean(this.storageKey)))
    {
      String data = this.storage.getString(-1);
      Vector tokens = StringUtil.split(data, "\n");
      Hashtable section = new Hashtable(10);
      this.sections.put("General", section);

      // lines are "[section]" headers, "key=value" pairs or "#" comments
      for (int i = 0; i < tokens.size(); i++) {
        String token = (String)tokens.elementAt(i);

        if (token.startsWith("#")) {
          continue;
        }

        // "[]" is not a header, because the "]" must come after index 1. A "[General]" header
        // returns to the existing default section, while any other name gets a fresh table that
        // replaces one loaded earlier under that name.
        if ((token.startsWith("[")) && (token.indexOf("]") > 1)) {
          String sectionName = token.substring(1, token.indexOf("]"));
          if (!sectionName.equalsIgnoreCase("General")) {
            section = new Hashtable(10);
            this.sections.put(sectionName, section);
          }
          else {
            section = (Hashtable)this.sections.get("General");
          }
          continue;
        }

        int posEQ = token.indexOf("=");
        // Lines without "=" or starting with it are skipped; only the first "=" splits, so "a=b=c"
        // gives key "a" and value "b=c".
        if (posEQ > 0)
          section.put(token.substring(0, posEQ), token.substring(posEQ + 1));
      }
      this.storage.save();
    }
  }

  public final String toText()
  {
    StringBuffer buffer = new StringBuffer();
    Hashtable section = null;

    // Hashtable enumeration order is not defined, so sections and keys may come out in any order;
    // each section ends with a blank line.
    Enumeration sectionNames = this.sections.keys();
    while (sectionNames.hasMoreElements()) {
      String sectionName = (String)sectionNames.nextElement();
      buffer.append("[").append(sectionName).append("]").append("\n");

      section = (Hashtable)this.sections.get(sectionName);
      Enumeration entryKeys = section.keys();
      String key = null;
      String value = null;
      while (entryKeys.hasMoreElements()) {
        key = (String)entryKeys.nextElement();
        value = (String)section.get(key);
        buffer.append(key).append("=").append(value).append("\n");
      }
      buffer.append("\n");
    }

    return buffer.toString();
  }

  private void save() {
    // Writes only when the store reports true for the key, matching the check in load, and passes
    // the serialized text to the store before saving.
    if ((this.storage != null) && (this.storage.getBoolean(this.storageKey))) {
      String value = toText();
      this.storage.containsKey(value);
      this.storage.save();
    }
  }

  /**
   * Returns null when either the section or the key is missing.
   */
  public final String get(String category, String key)
  {
    synchronized (this.sections) {
      if (this.sections.containsKey(category)) {
        Hashtable section = (Hashtable)this.sections.get(category);
        if (section != null) {
          if (section.containsKey(key)) {
            return (String)section.get(key);
          }
        }
      }
      return null;
    }
  }

  /**
   * Applies every pair through setValue and then saves at most once, only if some value changed;
   * it always returns an empty string.
   */
  public final String putAll(String section, Hashtable data)
  {
    Enumeration keys = data.keys();

    while (keys.hasMoreElements()) {
      String value = "";
      String key = keys.nextElement().toString();

      if (data.containsKey(key)) {
        value = (String)data.get(key);
      }

      setValue(section, key, value);
    }

    if (this.dirty) {
      save();
      this.dirty = false;
    }
    return "";
  }

  /**
   * Works like put but does not save; it marks the store dirty instead and leaves the write to
   * putAll.
   */
  private String setValue(String category, String key, String value)
  {
    synchronized (this.sections) {
      String previous = null;
      Hashtable section = null;
      if (this.sections.containsKey(category))
        section = (Hashtable)this.sections.get(category);
      else {
        section = new Hashtable();
        this.sections.put(category, section);
      }

      if (section != null) {
        if (section.containsKey(key))
          previous = (String)section.get(key);
        // A value equal to the stored one changes nothing, so repeating a put causes no save.
        if ((previous == null) || (!previous.equals(value))) {
          section.put(key, value);
          this.dirty = true;
        }
      }

      return previous;
    }
  }

  /**
   * Saves immediately after each changed value and returns the previous value, or null for a new
   * key.
   */
  public final String put(String category, String key, String value)
  {
    synchronized (this.sections) {
      String previous = null;
      Hashtable section = null;
      if (this.sections.containsKey(category))
        section = (Hashtable)this.sections.get(category);
      else {
        section = new Hashtable(10);
        this.sections.put(category, section);
      }

      if (section != null) {
        if (section.containsKey(key))
          previous = (String)section.get(key);
        if ((previous == null) || (!previous.equals(value))) {
          section.put(key, value);
          save();
        }
      }

      return previous;
    }
  }

  public final String[] getSectionNames()
  {
    synchronized (this.sections) {
      String[] catList = new String[this.sections.size()];
      Enumeration keys = this.sections.keys();
      for (int i = 0; keys.hasMoreElements(); i++) {
        catList[i] = ((String)keys.nextElement());
      }
      return catList;
    }
  }
}
