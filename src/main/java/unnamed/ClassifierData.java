package unnamed;

public class ClassifierData {
	
	/** Gravity bits: 0x70 picks top/centre(16)/bottom(80), 7 picks left/centre(1)/right(5). */
	public int alignment;
	public int paddingLeft;
	public int paddingTop;
	
	public int paddingRight;
	public int paddingBottom;
	/** Per-state background fill: flags and backgroundColors are aligned to codes by position. */
	public boolean[] flags;
	public int[] backgroundColors;
	public int[] codes;
	private int[] lookupTable;
	
	/** Requested width (x) and height (y), -1 fill or -2 wrap, plus the margins around the element. */
	public Rect2 size;
	public ElementRenderer background;
	
	/**
     * Builds an index of 32 entries where the n-th entry is the position of
     * the glob equal to n, or else of the first glob sharing the most of
     * its low 5 bits with n.
     */
    public static void buildNearestIndex(int[] globs, int[] index) {
        // index must hold at least 32 entries, one per 5-bit code.
        for(int code = 0; code < 32; code++) {
            int best = -1;
            // an exact match wins
            for(int gi = 0; gi < globs.length; gi++) {
                // An exact match compares the whole int, not just the low 5 bits; the first equal
                // glob wins.
                if (globs[gi] == code) {
                    best = gi;
                    break;
                }
            }
            if (best == -1) {
                best = 0;
                int bestSimilarity = 0;
                for(int gi = 0; gi < globs.length; gi++) {
                    int gs = 0;
                    int glob = globs[gi];
                    for(int i = 0; i < 5; i++) {
                        if ((glob & (1 << i)) == (code & (1 << i))) gs++;
                    }
                    // Strictly greater keeps the earlier glob on ties. If no glob shares a bit, or
                    // globs is empty, the entry stays 0. For example, with globs {3, 12}, code 7
                    // matches 4 bits of 3 but only 2 of 12, so it maps to 0.
                    if (gs > bestSimilarity) {
                        best = gi;
                        bestSimilarity = gs;
                    }
                }
            }
            index[code] = best;
        }
    }

    /**
     * code must be 0 to 31. When flags is set, codes must be too, with flags aligned to codes by
     * position.
     */
    public final boolean hasFillColor(int code) {
        if (flags != null) {
            // The table is built once from codes and shared with getFillColor.
            if (lookupTable == null) {
                lookupTable = new int[32]; // 5 bits
                buildNearestIndex(codes, lookupTable);
            }
            return flags[lookupTable[code]];
        }
        // without flags, any colours count as set
        if (backgroundColors != null) {
        	return true;
        }
        return false;
    }

    public final int getFillColor(int code) {
        if (codes != null) {
            if (lookupTable == null) {
                lookupTable = new int[32]; // 5 bits
                buildNearestIndex(codes, lookupTable);
            }
            return backgroundColors[lookupTable[code]];
        }
        // Without codes, every code maps to the first value.
        return backgroundColors[0];
    }

    public final boolean hasBackground() {
    	if (background != null)
    		return true;
    	
    	return false;
    }
}
