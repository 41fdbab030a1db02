/*
 * Holds a static table of ten int entries, filled in by a static block, and a four-int buffer for
 * each instance.
 */
package app;

public final class TabConstants extends TableBase {
    static final int[] ENTRIES;
    private final int[] buffer = new int[4];

    static {
        int[] values = new int[10];
        ENTRIES = values;
        values[0] = 0;
        values[1] = 11;
        values[2] = 13;
        values[3] = 14;
        values[4] = 19;
        values[5] = 25;
        values[6] = 28;
        values[7] = 21;
        values[8] = 22;
        values[9] = 26;
    }
}
