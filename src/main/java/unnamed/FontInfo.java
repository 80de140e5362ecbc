/*
 * Describes a font by its parameters plus per-character data: an advance width and a flag for each
 * character code. Both are looked up through 32-entry tables that ClassifierData.buildNearestIndex
 * fills on first use. The Font itself is created on the first getFont call, passing fontParams[0],
 * [1] and [2] as the face, style and size arguments of Font.getFont.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public class FontInfo extends ClassifierData {
    private int[] indexCache;
    private int[] flagCache;
    public Font font;
    public int[] fontParams;
    public int[] indices;
    public int[] advances;
    public int[] flagIndices;
    public boolean[] flags2;

    public final Font getFont() {
        if (this.font == null) {
            this.font = Font.getFont(this.fontParams[0], this.fontParams[1], this.fontParams[2]);
        }
        return this.font;
    }

    public int getAdvance(int charCode) {
        if (this.indices != null) {
            // The table is built once and then reused; it has 32 entries, so charCode must be 0 to
            // 31. With no indices, every code gets advances[0].
            if (this.indexCache == null) {
                this.indexCache = new int[32];
                ClassifierData.buildNearestIndex(this.indices, this.indexCache);
            }
            return this.advances[this.indexCache[charCode]];
        }
        return this.advances[0];
    }

    public final boolean getFlag(int charCode) {
        if (this.flagIndices != null) {
            if (this.flagCache == null) {
                this.flagCache = new int[32];
                ClassifierData.buildNearestIndex(this.flagIndices, this.flagCache);
            }
            return this.flags2[this.flagCache[charCode]];
        } else if (this.flags2 != null) {
            return this.flags2[0];
        } else {
            return false;
        }
    }
}
