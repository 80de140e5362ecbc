package unnamed;

public class ClassifierData {
	
	public int rowCount;
	public int colCount;
	public int depth;
	
	public int mode;
	public int size;
	public boolean[] flags;
	public int[] values;
	public int[] codes;
	private int[] lookupTable;
	
	public Rect2 nodeRef;
	public Drawable resources;
	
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
    public final boolean lookupFlag(int code) {
        if (flags != null) {
            // The table is built once from codes and shared with lookupValue.
            if (lookupTable == null) {
                lookupTable = new int[32]; // 5 bits
                buildNearestIndex(codes, lookupTable);
            }
            return flags[lookupTable[code]];
        }
        // without flags, any values count as set
        if (values != null) {
        	return true;
        }
        return false;
    }

    public final int lookupValue(int code) {
        if (codes != null) {
            if (lookupTable == null) {
                lookupTable = new int[32]; // 5 bits
                buildNearestIndex(codes, lookupTable);
            }
            return values[lookupTable[code]];
        }
        // Without codes, every code maps to the first value.
        return values[0];
    }

    public final boolean hasResources() {
    	if (resources != null)
    		return true;
    	
    	return false;
    }
}
