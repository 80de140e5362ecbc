/*
 * Looks up display text across up to four StringTable classes loaded by reflection. setLanguage
 * must run before getString, because it creates the sources array that getString scans. The
 * argument helpers then substitute numbered {n} placeholders into the text that was found.
 */
package impl;

import unnamed.AppUtil;
import unnamed.StringUtil;

public final class LocalizedStrings {

    private static int currentLang = 0;
    private static StringTable[] sources;
    private static String[] languages = {"EN", "EN_UK" };

    static {
        String[] languageNames = {"English", "British" };
    }

    /**
     * Builds "impl.LocalData", then "_" plus the version when one is given, then "_" plus the
     * language, with an empty language falling back to languages[0]. For example, ("", "") gives
     * impl.LocalData_EN and ("X", "EN_UK") gives impl.LocalData_X_EN_UK.
     */
    private static String buildClassName(String version, String language) {
        String name = "impl.LocalData";
        version = (version == "" ? "" : "_" + version);
        String n = (language == "" ? "_" + (languages[0]) : "_" + language);
        name += version + n;
        return name;
    }

    /**
     * An unrecognised code leaves currentLang as it was, but is still used to build the class
     * names. The slots are 0 for the default, 1 for the language, 2 for the getCarrier value with
     * the default language, and 3 for the getCarrier value plus the language.
     */
    public static void setLanguage(String language) {
        if (language != null) {
            for (int i = 0; i < languages.length; i++) {
                if (language.equals(languages[i])) {
                    currentLang = i;
                    break;
                }
            }
        }

        if (language == null) {
            language = "";
        }
        sources = new StringTable[4]; // Now there are four kinds of localization(carrier-language)
        String cName;

        //Build class name from source for default English localization
        cName = buildClassName("", "");
        String previousCName = cName;

        // a missing string table is skipped
        try {
            sources[0] = (StringTable) Class.forName(cName).newInstance();
        } catch (Exception e) {
        }

        cName = buildClassName("", language);
        try {
            // With language "" or "EN", this name equals the default one, so slot 1 stays null
            // rather than loading the same table twice.
            if (!cName.equals(previousCName)) {
                sources[1] = (StringTable) Class.forName(cName).newInstance();
            }
        } catch (Exception e) {
        }


        previousCName = cName;
        // Compared with the language-only name, so slot 2 is skipped only when the two names are
        // identical.
        cName = buildClassName(AppUtil.getCarrier(), "");
        try {
            if (!cName.equals(previousCName)) {
                sources[2] = (StringTable) Class.forName(cName).newInstance();
            }
        } catch (Exception e) {
        }

        previousCName = cName;
        // Skipped when it matches slot 2's name, for example when the language is "" or "EN".
        cName = buildClassName(AppUtil.getCarrier(), language);
        try {
            if (!cName.equals(previousCName)) {
                sources[3] = (StringTable) Class.forName(cName).newInstance();
            }
        } catch (Exception e) {
        }
    }

    public static String getLanguage() {
        return languages[currentLang];
    }

    /**
     * Scans from slot 3 down to slot 0 and stops at the first non-null value. A slot-3 entry
     * therefore wins over slot 2, slot 2 over slot 1, and slot 1 over the default. A key found
     * nowhere, such as 42, returns "No value for key: 42".
     */
    public static String getString(int key) {
        String value = null;
        for (int i = (sources.length - 1); i >= 0; i--) {
            if (sources[i] != null) {
                value = sources[i].getValue(key);
            }
            if (value != null) {
                break;
            }
        }
        if (value == null) {
            value = "No value for key: " + new Integer(key).toString();
        }
        return value;
    }

    /**
     * Fills {0} with argument; getString(int, String) and getFormattedString do the same.
     */
    public static String getString(int key, String argument) {
        return getStringWithArg(key, argument);
    }

    public static String getFormattedString(int key, String argument) {
        return getStringWithArg(key, argument);
    }

    /**
     * With no argument the text comes back as it is.
     */
    public static String getStringWithArg(int key) {
        return getString(key);
    }

    public static String getStringWithArg(int key, String argument) {
        return StringUtil.replaceAll(getString(key), "{0}", argument);
    }

    public static String getStringWithTwoArgs(int key, String argument1, String argument2) {
        return StringUtil.replaceAll(StringUtil.replaceAll(getString(key), "{0}", argument1), "{1}", argument2);
    }

    /**
     * Replaces {0} with argArray[0], then {1} with argArray[1], and so on, making one replacement
     * pass per index in ascending order.
     */
    public static String getStringWithArgArray(int key, String[] argArray) {
        String currentString = getString(key);
        for (int i = 0; i < argArray.length; i++) {
            currentString = StringUtil.replaceAll(currentString, "{" + i + "}", argArray[i]);
        }

        return currentString;
    }
}
