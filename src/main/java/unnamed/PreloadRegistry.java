/*
 * Maps handset model identifiers to display profiles. A static initializer fills arrays of model
 * ids grouped by vendor prefix and screen shape, many of them also listing a "Preload/"-prefixed
 * copy of the id. The private constructor, reached only through getInstance, wraps each array in a
 * MenuEntry holding a DisplayProfile and stores it in a Hashtable under its profile key.
 * findProfileByModel then scans those entries for a label exactly equal to a given model string.
 * Class initialization finishes before the constructor can run, so every array is filled by the
 * time it is read.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Final with a private constructor, so the single shared object from getInstance is the only
 * instance, and it holds the lookup table.
 */
public final class PreloadRegistry {
    /**
     * Set on the first getInstance call and returned unchanged afterwards; no code outside this
     * class can construct a PreloadRegistry.
     */
    private static PreloadRegistry sharedInstance = null;

    /**
     * Model-id arrays grouped by vendor prefix and screen shape. Each one becomes the label list
     * of one MenuEntry in the constructor, and the order of ids inside an array never changes what
     * findProfileByModel returns.
     */
    private static final String[] bbModels240x260;
    private static final String[] bbModels240x320;
    private static final String[] bbModels320x240;
    private static final String[] bbModels360x480;
    private static final String[] bbModels480x320;

    /**
     * Each ...Key field holds "Preload/" followed by a plain model id, for example
     * "Preload/HUA/U7519". It is assigned once in the static block and listed beside the plain id,
     * so both spellings resolve to the same profile.
     */
    private static String huaPrimaryKey;

    private static final String[] huaModels240x320;

    private static final String[] htcModels;

    private static final String[] kalModels;

    private static final String[] kyoPortraitModels;

    private static final String[] kyoLandscapeModels;

    private static String lgGd710Key;

    private static String lgGw370Key;

    private static String lgGt365Key;

    private static String lgCu720Key;

    private static final String[] lgModels240x320;

    private static String lgGd570Key;

    private static final String[] lgModels240x400;

    private static String lgGr500Key;

    private static String lgGr700Key;

    private static String lgGs390Key;

    private static String lgGt550Key;

    private static String lgKm900Key;

    private static String lgGs505Key;

    private static String lgTwoH10Key;

    private static final String[] lgTouchModels240x400;

    private static String lgGu295Key;

    private static final String[] lgModels176x220;

    private static String lgGw820Key;

    private static String lgGt950Key;

    private static final String[] lgTouchModels480x800;

    private static final String[] motoModels176x220;

    private static String motoWx440Key;

    private static String motoWx450Key;

    private static final String[] motoModels240x320;

    /**
     * Kept apart from motoModels240x320 so these three ids get the MOTO-OS icon set, although both
     * profiles pass the same 240 and 304 sizes.
     */
    private static final String[] motoOsModels;

    /**
     * Assigned an empty array below, so the profile built from it carries no labels to match.
     */
    private static final String[] motoModels320x240;

    private static String nokC3Key;

    private static String nok6350Key;

    private static String nok6790Key;

    private static String nok2730Key;

    private static String nok6700Key;

    private static String nok6700sKey;

    private static final String[] nokModels240x320;

    private static String nokRm614Key;

    private static String nokE63Key;

    private static final String[] nokModels320x240;

    private static String nokE73Key;

    /**
     * Same 320 by 240 landscape shape as nokModels320x240, but the constructor gives its profile
     * the plain Icon_240x320 set instead of the 1BitTrans one.
     */
    private static final String[] nokTmousModels;

    private static String nok5230Key;

    private static final String[] nokTouchModels360x640;

    private static final String[] panModels176x220;

    private static final String[] panModels220x176;

    private static String panP7000Key;

    private static final String[] panModels400x240;

    private static String panC790Key;

    private static String panP2000Key;

    private static String panP7040Key;

    private static final String[] panModels320x240;

    private static String panP2020Key;

    private static String panP9020Key;

    private static final String[] panTouchModels240x320;

    private static String panP9030Key;

    private static final String[] panTouchModels480x800;

    private static String samA667Key;

    private static String samA687Key;

    private static String samA847Key;

    private static String samT479Key;

    private static String samT359Key;

    private static final String[] samModels240x320;

    private static String samS5230Key;

    private static String samT669Key;

    private static String samA927Key;

    private static final String[] samTouchModels240x320;

    private static final String[] samModels220x176;

    private static final String[] samModels176x220;

    private static final String[] samModels320x240;

    private static final String[] samWmModels;

    private static String samA597Key;

    private static String samA817Key;

    private static String samA697Key;

    private static String samA797Key;

    private static String samA877Key;

    private static String samA887Key;

    private static final String[] samTouchModels240x400;

    private static String samA897Key;

    private static final String[] samTouchModels360x640;

    private static final String[] seModels176x220;

    private static String seW20Key;

    private static String seW100Key;

    private static String seJ108Key;

    private static String seJ10Key;

    private static String seW518Key;

    private static String seC510Key;

    private static String seT715Key;

    private static final String[] seModels240x320;

    private static String seU5atKey;

    private static final String[] seModels360x640;

    private static String shStx2Key;

    private static final String[] shTouchModels240x400;

    private static final String[] scModels240x320;

    private static final String[] zteModels220x176;

    private static String zteF160Key;

    private static final String[] zteModels240x320;

    /**
     * Profile key, such as "LG_240x320", mapped to its MenuEntry. It is filled only in the
     * constructor and read by findProfileByModel. Hashtable enumeration order is undefined, so no
     * code may rely on which entry is visited first.
     */
    private Hashtable profilesByName = new Hashtable();

    /**
     * Lazy singleton. The first call runs the constructor, which registers all 45 profiles, and
     * later calls return that same object without rebuilding the table.
     */
    public static PreloadRegistry getInstance() {
        if ( sharedInstance == null)
            sharedInstance = new PreloadRegistry();

        return sharedInstance;
    }

    /**
     * Returns "Preload/" + model, so "LG/GD710" becomes "Preload/LG/GD710". It is called only from
     * the static block. A null argument would give "Preload/null", because StringBuffer.append
     * writes a null String as the text null.
     */
    private static String withPreloadPrefix(String model) {
        StringBuffer sb = new StringBuffer();
        // The prefix ends in a slash and the ids already contain one, so a result such as
        // "Preload/ZTE/F160" has two slashes. Lookups must use exactly that form.
        sb.append("Preload/");
        sb.append(model);
        return sb.toString();
    }

    static {
        // Runs once at class initialization, before any instance exists. Each prefixed key must be
        // assigned before the array literal that lists it. An array built earlier would capture
        // null in that slot, because an unassigned static String reads as null.
        bbModels240x260 = new String[] { "BB/71", "BB/81" };
        bbModels240x320 = new String[] { "BB/82" };
        bbModels360x480 = new String[] { "BB/95" };
        bbModels320x240 = new String[] { "BB/83", "BB/87", "BB/88" };
        bbModels480x320 = new String[] { "BB/89", "BB/90" };

        // Computed first because the next line stores it in huaModels240x320. Either "HUA/U7519"
        // or "Preload/HUA/U7519" then finds HUA_240x320.
        huaPrimaryKey = withPreloadPrefix("HUA/U7519");
        huaModels240x320 = new String[] { "HUA/U7519", huaPrimaryKey };
        htcModels = new String[] { "HTC/1" };
        kalModels = new String[] { "KAL/S1" };
        kyoPortraitModels = new String[] { "KYO/Portrait" };
        kyoLandscapeModels = new String[] { "KYO/Landscape" };
        lgGd710Key = withPreloadPrefix("LG/GD710");
        lgGw370Key = withPreloadPrefix("LG/GW370");
        lgGt365Key = withPreloadPrefix("LG/GT365");
        lgCu720Key = withPreloadPrefix("LG/CU720");
        // Not every plain id here has a prefixed twin. LG/CB630, LG/CF360 and LG/U990 appear only
        // plain, so "Preload/LG/CB630" matches nothing in this array, while "Preload/LG/GD710"
        // does.
        lgModels240x320 = new String[] { "LG/CB630", "LG/CF360", "LG/CU720", "LG/GD710", "LG/GT365", "LG/GW370", "LG/U990", lgGd710Key, lgGt365Key, lgGw370Key, lgCu720Key };

        lgGd570Key = withPreloadPrefix("LG/GD570");
        lgModels240x400 = new String[] { "LG/GD570", lgGd570Key };

        lgGr500Key = withPreloadPrefix("LG/GR500");
        lgGr700Key = withPreloadPrefix("LG/GR700");
        lgGs390Key = withPreloadPrefix("LG/GS390");
        lgGt550Key = withPreloadPrefix("LG/GT550");
        lgKm900Key = withPreloadPrefix("LG/KM900");
        lgGs505Key = withPreloadPrefix("LG/GS505");
        lgTwoH10Key = withPreloadPrefix("LG/2H10");
        // LG/CU915 and LG/CU920 appear only in plain form. The other seven ids are each paired
        // with their "Preload/" key, giving 16 labels in total.
        lgTouchModels240x400 = new String[] { "LG/CU915", "LG/CU920", "LG/GR500", "LG/GR700", "LG/GS390", "LG/GT550", "LG/KM900", "LG/GS505", "LG/2H10", lgGr500Key, lgGr700Key, lgGs390Key, lgGt550Key, lgKm900Key, lgGs505Key, lgTwoH10Key };

        lgGu295Key = withPreloadPrefix("LG/GU295");
        lgModels176x220 = new String[] { "LG/GU295", "LG/CU400", "LG/CU500", "LG/CU515", "LG/CU575", lgGu295Key };

        lgGw820Key = withPreloadPrefix("LG/GW820");
        lgGt950Key = withPreloadPrefix("LG/GT950");
        lgTouchModels480x800 = new String[] { "LG/GW820", "LG/GT950", lgGw820Key, lgGt950Key };

        // Matching is case-sensitive, so "MOTO/v365" with a lowercase v is found only under that
        // exact spelling and "MOTO/V365" matches nothing here.
        motoModels176x220 = new String[] { "MOTO/K1", "MOTO/L7", "MOTO/V3", "MOTO/v365" };
        motoWx440Key = withPreloadPrefix("MOTO/WX440");
        motoWx450Key = withPreloadPrefix("MOTO/WX450");
        motoModels240x320 = new String[] { "MOTO/VA76", "MOTO/V3XX", "MOTO/WX440", "MOTO/WX450", motoWx440Key, motoWx450Key };

        motoOsModels = new String[] { "MOTO/QA1", "MOTO/V9", "MOTO/Z9" };
        // Empty, so findProfileByModel's inner loop runs zero times for MOTO_320x240 and never
        // returns that profile for any model.
        motoModels320x240 = new String[] { };
        nokC3Key = withPreloadPrefix("NOK/C3");
        nok6350Key = withPreloadPrefix("NOK/6350");
        nok6790Key = withPreloadPrefix("NOK/6790");
        nok2730Key = withPreloadPrefix("NOK/2730");
        nok6700Key = withPreloadPrefix("NOK/6700");
        nok6700sKey = withPreloadPrefix("NOK/6700s");
        // Holds 28 labels: 22 plain ids and 6 prefixed keys. Only NOK/6350, 6790, 2730, 6700,
        // 6700s and C3 also match with the "Preload/" prefix. For example, "Preload/NOK/3120"
        // finds nothing here.
        nokModels240x320 = new String[] { "NOK/3120", "NOK/5130", "NOK/5310", "NOK/6126", "NOK/6131", "NOK/6233", "NOK/6288", "NOK/6300", "NOK/6350", "NOK/6303", "NOK/6500", "NOK/6555", "NOK/6650", "NOK/6790", "NOK/N73", "NOK/E51", "NOK/E61", "NOK/N75", "NOK/2730", "NOK/6700", "NOK/6700s", "NOK/C3", nok6350Key, nok6790Key, nok2730Key, nok6700Key, nok6700sKey, nokC3Key };

        nokRm614Key = withPreloadPrefix("NOK/RM614");
        nokE63Key = withPreloadPrefix("NOK/E63");
        nokModels320x240 = new String[] { "NOK/E71", "NOK/E71X", "NOK/RM614", "NOK/E63", nokRm614Key, nokE63Key };

        nokE73Key = withPreloadPrefix("NOK/E73");
        nokTmousModels = new String[] { "NOK/E73", nokE73Key };

        nok5230Key = withPreloadPrefix("NOK/5230");
        nokTouchModels360x640 = new String[] { "NOK/5230", nok5230Key };


        panModels176x220 = new String[] { "PAN/C520", "PAN/C610", "PAN/C740", "PAN/C630" };
        panModels220x176 = new String[] { "PAN/C530" };
        panP7000Key = withPreloadPrefix("PAN/P7000");
        panModels400x240 = new String[] { "PAN/P7000", panP7000Key };

        panC790Key = withPreloadPrefix("PAN/C790");
        panP2000Key = withPreloadPrefix("PAN/P2000");
        panP7040Key = withPreloadPrefix("PAN/P7040");
        panModels320x240 = new String[] { "PAN/C790", "PAN/P2000", "PAN/P7040", panC790Key, panP2000Key, panP7040Key };

        panP2020Key = withPreloadPrefix("PAN/P2020");
        panP9020Key = withPreloadPrefix("PAN/P9020");
        panTouchModels240x320 = new String[] { "PAN/P2020", "PAN/P9020", panP2020Key, panP9020Key };


        panP9030Key = withPreloadPrefix("PAN/P9030");
        panTouchModels480x800 = new String[] { "PAN/P9030", panP9030Key };

        samA667Key = withPreloadPrefix("SAM/A667");
        samA687Key = withPreloadPrefix("SAM/A687");
        samA847Key = withPreloadPrefix("SAM/A847");
        samT479Key = withPreloadPrefix("SAM/T479");
        samT359Key = withPreloadPrefix("SAM/T359");
        // SAM/A707 and SAM/A717 are listed only plain. The five keys above pair with A667, A687,
        // A847, T479 and T359.
        samModels240x320 = new String[] { "SAM/A667", "SAM/A687", "SAM/A707", "SAM/A717", "SAM/A847", "SAM/T479", "SAM/T359", samA667Key, samA687Key, samA847Key, samT479Key, samT359Key };

        samS5230Key = withPreloadPrefix("SAM/S5230");
        samT669Key = withPreloadPrefix("SAM/T669");
        samA927Key = withPreloadPrefix("SAM/A927");
        samTouchModels240x320 = new String[] { "SAM/T669", "SAM/A927", "SAM/S5230", samT669Key, samA927Key, samS5230Key };

        samModels220x176 = new String[] { "SAM/A177", "SAM/A257", "SAM/A727", "SAM/A767" };
        samModels176x220 = new String[] { "SAM/A637", "SAM/A737", "SAM/A747", "SAM/A777", "SAM/D807", "SAM/A837", "SAM/S3030" };
        samModels320x240 = new String[] { "SAM/A827" };
        samWmModels = new String[] { "SAM/I607", "SAM/I616", "SAM/I617", "SAM/I627", "SAM/I637" };
        samA597Key = withPreloadPrefix("SAM/A597");
        samA817Key = withPreloadPrefix("SAM/A817");
        samA697Key = withPreloadPrefix("SAM/A697");
        samA797Key = withPreloadPrefix("SAM/A797");
        samA877Key = withPreloadPrefix("SAM/A877");
        samA887Key = withPreloadPrefix("SAM/A887");
        // SAM/A867 has no prefixed key, so "SAM/A867" finds SAM_240x400_TOUCH but
        // "Preload/SAM/A867" does not.
        samTouchModels240x400 = new String[] { "SAM/A597", "SAM/A817", "SAM/A697", "SAM/A797", "SAM/A867", "SAM/A877", "SAM/A887", samA597Key, samA817Key, samA697Key, samA797Key, samA877Key, samA887Key };

        samA897Key = withPreloadPrefix("SAM/A897");
        samTouchModels360x640 = new String[] { "SAM/A897", samA897Key };

        seModels176x220 = new String[] { "SE/K350A", "SE/K530I", "SE/K550I", "SE/K610I", "SE/W660I", "SE/K750I", "SE/W810I" };
        seW20Key = withPreloadPrefix("SE/W20I");
        seW100Key = withPreloadPrefix("SE/W100");
        seJ108Key = withPreloadPrefix("SE/J108");
        seJ10Key = withPreloadPrefix("SE/J10");
        seW518Key = withPreloadPrefix("SE/W518I");
        seC510Key = withPreloadPrefix("SE/C510");
        seT715Key = withPreloadPrefix("SE/T715");
        // Prefixed keys sit both in the middle and at the end of the list. Position has no effect,
        // because lookup checks every label of an entry.
        seModels240x320 = new String[] { "SE/C902I", "SE/C905I", "SE/W518I", "SE/W580I", "SE/W760A", "SE/K770I", "SE/K800I", "SE/W890I", "SE/W595I", "SE/W20I", "SE/W100", "SE/J108", "SE/J10", seW20Key, seW100Key, seJ108Key, seJ10Key, "SE/W705I", "SE/W995I", "SE/Z750A", "SE/C510", "SE/T715", seW518Key, seC510Key, seT715Key };

        seU5atKey = withPreloadPrefix("SE/U5AT");
        seModels360x640 = new String[] { "SE/U5AT", seU5atKey };

        shStx2Key = withPreloadPrefix("SH/STX2");
        shTouchModels240x400 = new String[] { "SH/STX2", shStx2Key };

        scModels240x320 = new String[] { "SC/GTX75" };
        zteModels220x176 = new String[] { "ZTE/F102" };
        // Must run before the next line so the array holds "Preload/ZTE/F160" rather than null.
        zteF160Key = withPreloadPrefix("ZTE/F160");
        zteModels240x320 = new String[] { "ZTE/F160", zteF160Key };


     }

    /**
     * Registers one MenuEntry per profile key and passes this registry to each MenuEntry and
     * DisplayProfile. Each call uses the same string as the table key and as the entry's name.
     * Reusing a key would make Hashtable.put silently replace the earlier entry; the 45 keys used
     * here are all distinct.
     */
    private PreloadRegistry() {
        // generic
        profilesByName.put("Generic", new MenuEntry(this, "Generic", new String[] { "Generic" }, "Trusted", new DisplayProfile(this, "Icon_176x220", "MenuIcon_16x16", "PortraitLow", 240, 320, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));

        // Each DisplayProfile gets an icon name, a menu-icon name, a layout tag, two sizes, and
        // then four font names. The BB profiles share the icon, menu icon, PortraitHigh tag and
        // fonts, and differ only in the two sizes, including the 320 by 240 and 480 by 320 shapes.
        profilesByName.put("BB_240x260", new MenuEntry(this, "BB_240x260", bbModels240x260, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 260, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("BB_240x320", new MenuEntry(this, "BB_240x320", bbModels240x320, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 320, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("BB_360x480", new MenuEntry(this, "BB_360x480", bbModels360x480, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 360, 480, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("BB_320x240", new MenuEntry(this, "BB_320x240", bbModels320x240, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 320, 240, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("BB_480x320", new MenuEntry(this, "BB_480x320", bbModels480x320, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 480, 320, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));

        profilesByName.put("HUA_240x320", new MenuEntry(this, "HUA_240x320", huaModels240x320, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_24x24", "PortraitHigh", 240, 320, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("HTC_240x320", new MenuEntry(this, "HTC_240x320", htcModels, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_24x24", "PortraitHigh", 240, 320, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));

        profilesByName.put("KAL_240x320", new MenuEntry(this, "KAL_240x320", kalModels, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 320, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("KYO_240x320", new MenuEntry(this, "KYO_240x320", kyoPortraitModels, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 320, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        // Differs from KYO_240x320 only in the LandscapeHigh tag and the swapped sizes 320 and
        // 240.
        profilesByName.put("KYO_320x240", new MenuEntry(this, "KYO_320x240", kyoLandscapeModels, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "LandscapeHigh", 320, 240, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        // The sizes passed are 240 and 298, not the 320 in the key. The key's numbers only name
        // the group; DisplayProfile receives the values written in each call.
        profilesByName.put("LG_240x320", new MenuEntry(this, "LG_240x320", lgModels240x320, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 298, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("LG_240x400", new MenuEntry(this, "LG_240x400", lgModels240x400, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 400, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("LG_240x400_TOUCH", new MenuEntry(this, "LG_240x400_TOUCH", lgTouchModels240x400, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 400, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        // The last three font slots all get FONT_PLAIN_MEDIUM, so this profile passes no bold
        // font.
        profilesByName.put("LG_176x220", new MenuEntry(this, "LG_176x220", lgModels176x220, "Trusted", new DisplayProfile(this, "Icon_176x220", "MenuIcon_16x16", "PortraitLow", 176, 220, "FONT_PLAIN_SMALL", "FONT_PLAIN_MEDIUM", "FONT_PLAIN_MEDIUM", "FONT_PLAIN_MEDIUM")));
        profilesByName.put("LG_480x800_TOUCH", new MenuEntry(this, "LG_480x800_TOUCH", lgTouchModels480x800, "Trusted", new DisplayProfile(this, "Icon_480x640", "MenuIcon_64x64", "PortraitVGA", 480, 800, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));

        // The four MOTO profiles pass "Preferred" where most profiles pass "Trusted".
        // SAM_320x240_WM is the only other profile that passes "Preferred".
        profilesByName.put("MOTO_176x220", new MenuEntry(this, "MOTO_176x220", motoModels176x220, "Preferred", new DisplayProfile(this, "Icon_176x220", "MenuIcon_16x16", "PortraitLow", 176, 205, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("MOTO_240x320", new MenuEntry(this, "MOTO_240x320", motoModels240x320, "Preferred", new DisplayProfile(this, "Icon_240x320_1BitTrans", "MenuIcon_15x15", "PortraitHigh", 240, 304, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_PLAIN_MEDIUM")));
        profilesByName.put("MOTO_240x320_MOTO-OS", new MenuEntry(this, "MOTO_240x320_MOTO-OS", motoOsModels, "Preferred", new DisplayProfile(this, "Icon_240x320_1BitTrans_MotoOs", "MenuIcon_15x15", "PortraitHigh", 240, 304, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_PLAIN_MEDIUM")));
        // Passes 320 and 187 with small fonts only. It is reachable only through the table key,
        // since its label array is empty.
        profilesByName.put("MOTO_320x240", new MenuEntry(this, "MOTO_320x240", motoModels320x240, "Preferred", new DisplayProfile(this, "Icon_240x320_1BitTrans", "MenuIcon_15x15", "LandscapeHigh", 320, 187, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_BOLD_SMALL", "FONT_BOLD_SMALL")));

        profilesByName.put("NOK_240x320", new MenuEntry(this, "NOK_240x320", nokModels240x320, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 320, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("NOK_320x240", new MenuEntry(this, "NOK_320x240", nokModels320x240, "Trusted", new DisplayProfile(this, "Icon_240x320_1BitTrans", "MenuIcon_48x48", "LandscapeHigh", 320, 240, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM")));
        profilesByName.put("NOK_320x240_TMOUS", new MenuEntry(this, "NOK_320x240_TMOUS", nokTmousModels, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "LandscapeHigh", 320, 240, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM")));
        // Same icon, menu icon, PortraitHalfVGA tag, 360 and 640 sizes, and medium-to-large fonts
        // as SAM_360x640_TOUCH and SE_360x640.
        profilesByName.put("NOK_360x640_TOUCH", new MenuEntry(this, "NOK_360x640_TOUCH", nokTouchModels360x640, "Trusted", new DisplayProfile(this, "Icon_360x640", "MenuIcon_64x64", "PortraitHalfVGA", 360, 640, "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM", "FONT_PLAIN_LARGE", "FONT_BOLD_LARGE")));

        profilesByName.put("PAN_176x220", new MenuEntry(this, "PAN_176x220", panModels176x220, "Trusted", new DisplayProfile(this, "Icon_176x220", "MenuIcon_16x16", "PortraitLow", 176, 205, "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL")));
        profilesByName.put("PAN_220x176", new MenuEntry(this, "PAN_220x176", panModels220x176, "Trusted", new DisplayProfile(this, "Icon_176x220", "MenuIcon_16x16", "LandscapeLow", 220, 162, "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL")));
        profilesByName.put("PAN_320x240", new MenuEntry(this, "PAN_320x240", panModels320x240, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_44x44", "LandscapeHigh", 320, 187, "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL")));
        // Passes the LandscapeHigh tag with 320 and 187, the same display values as PAN_320x240,
        // although the key names a 240 by 320 shape.
        profilesByName.put("PAN_240x320_TOUCH", new MenuEntry(this, "PAN_240x320_TOUCH", panTouchModels240x320, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_44x44", "LandscapeHigh", 320, 187, "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL")));
        profilesByName.put("PAN_400x240", new MenuEntry(this, "PAN_400x240", panModels400x240, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_16x16", "LandscapeHigh", 400, 240, "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM", "FONT_PLAIN_LARGE", "FONT_BOLD_LARGE")));
        profilesByName.put("PAN_480x800_TOUCH", new MenuEntry(this, "PAN_480x800_TOUCH", panTouchModels480x800, "Trusted", new DisplayProfile(this, "Icon_480x640", "MenuIcon_64x64", "PortraitVGA", 480, 800, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));

        profilesByName.put("SAM_240x320", new MenuEntry(this, "SAM_240x320", samModels240x320, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 304, "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM", "FONT_PLAIN_LARGE", "FONT_BOLD_LARGE")));
        profilesByName.put("SAM_220x176", new MenuEntry(this, "SAM_220x176", samModels220x176, "Trusted", new DisplayProfile(this, "Icon_176x220", "MenuIcon_48x48", "LandscapeLow", 220, 162, "FONT_PLAIN_LARGE", "FONT_BOLD_LARGE", "FONT_BOLD_LARGE", "FONT_BOLD_LARGE")));
        profilesByName.put("SAM_176x220", new MenuEntry(this, "SAM_176x220", samModels176x220, "Trusted", new DisplayProfile(this, "Icon_176x220", "MenuIcon_16x16", "PortraitLow", 176, 205, "FONT_PLAIN_LARGE", "FONT_BOLD_LARGE", "FONT_BOLD_LARGE", "FONT_BOLD_LARGE")));
        profilesByName.put("SAM_320x240", new MenuEntry(this, "SAM_320x240", samModels320x240, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "LandscapeHigh", 320, 213, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        // Display values match SAM_320x240 argument for argument; only the "Preferred" string
        // differs.
        profilesByName.put("SAM_320x240_WM", new MenuEntry(this, "SAM_320x240_WM", samWmModels, "Preferred", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "LandscapeHigh", 320, 213, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("SAM_240x320_TOUCH", new MenuEntry(this, "SAM_240x320_TOUCH", samTouchModels240x320, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 320, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("SAM_240x400_TOUCH", new MenuEntry(this, "SAM_240x400_TOUCH", samTouchModels240x400, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 400, "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM", "FONT_PLAIN_LARGE", "FONT_BOLD_LARGE")));
        profilesByName.put("SAM_360x640_TOUCH", new MenuEntry(this, "SAM_360x640_TOUCH", samTouchModels360x640, "Trusted", new DisplayProfile(this, "Icon_360x640", "MenuIcon_64x64", "PortraitHalfVGA", 360, 640, "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM", "FONT_PLAIN_LARGE", "FONT_BOLD_LARGE")));

        profilesByName.put("SE_176x220", new MenuEntry(this, "SE_176x220", seModels176x220, "Trusted", new DisplayProfile(this, "Icon_176x220", "MenuIcon_16x16", "PortraitLow", 176, 220, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
        profilesByName.put("SE_240x320", new MenuEntry(this, "SE_240x320", seModels240x320, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 320, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));

        profilesByName.put("SH_240x400_TOUCH", new MenuEntry(this, "SH_240x400_TOUCH", shTouchModels240x400, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 400, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));

        profilesByName.put("SC_240x320", new MenuEntry(this, "SC_240x320", scModels240x320, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 304, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM")));

        profilesByName.put("SE_360x640", new MenuEntry(this, "SE_360x640", seModels360x640, "Trusted", new DisplayProfile(this, "Icon_360x640", "MenuIcon_64x64", "PortraitHalfVGA", 360, 640, "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM", "FONT_PLAIN_LARGE", "FONT_BOLD_LARGE")));

        profilesByName.put("ZTE_220x176", new MenuEntry(this, "ZTE_220x176", zteModels220x176, "Trusted", new DisplayProfile(this, "Icon_176x220", "MenuIcon_16x16", "LandscapeLow", 220, 162, "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL", "FONT_PLAIN_SMALL")));
        profilesByName.put("ZTE_240x320", new MenuEntry(this, "ZTE_240x320", zteModels240x320, "Trusted", new DisplayProfile(this, "Icon_240x320", "MenuIcon_48x48", "PortraitHigh", 240, 320, "FONT_PLAIN_SMALL", "FONT_BOLD_SMALL", "FONT_PLAIN_MEDIUM", "FONT_BOLD_MEDIUM")));
    }

    /**
     * Walks every stored MenuEntry and returns the first whose labels include a string equal to
     * model; the comparison is exact and case-sensitive. Because Hashtable enumeration order is
     * undefined, an id listed under two profiles could resolve to either one. For example,
     * "Preload/SAM/A887" returns SAM_240x400_TOUCH, and a null model returns null because
     * equals(null) is false.
     */
    public final MenuEntry findProfileByModel(String model) {
        for (Enumeration e = profilesByName.elements(); e.hasMoreElements(); ) {
            Object o = e.nextElement();
            // Guards the cast. The constructor stores only MenuEntry values, so this check passes
            // for each entry in the table.
            if (o instanceof MenuEntry) {
                MenuEntry entry = (MenuEntry) o;

                // Linear scan that returns on the first equal label. An entry with an empty label
                // list, such as MOTO_320x240, is passed over.
                for (int i = 0; i < entry.labels.length; i++) {
                    if (entry.labels[i].equals(model))
                        return entry;
                }

            }
        }

        // Reached when no label in any entry equals model. There is no fallback to the Generic
        // profile, which is returned only for the exact model "Generic", so callers must handle
        // null.
        return null;
    }
}
