/*
 * Maps an index to its code: index i from 0 to 5 gives i + 1, and any other index gives 1.
 */
package app;

public final class CodeLookup {
    public static int forIndex(int i) {
        for (int code : new int[]{1, 2, 3, 4, 5, 6}) {
            if (code != 0) {
                if (code - 1 == i) {
                    return code;
                }
            } else {
                throw null;
            }
        }
        return 1;
    }
}
