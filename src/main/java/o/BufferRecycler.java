/*
 * Pools one char buffer per slot index. It hands a pooled buffer out once and allocates a new
 * array when the slot is empty or too small. Requests below the slot's minimum are raised to it.
 */
package o;

public final class BufferRecycler {
    private static final int[] minSizes = {4000, 4000, 200, 200};
    public static final int[] maxSizes = {8000, 8000, 2000, 2000};
    public char[][] charArrays = new char[4][];
    public byte[][] byteArrays = new byte[4][];

    public BufferRecycler() {
        this((byte) 0);
    }

    private BufferRecycler(byte b) {
    }

    public final char[] obtain(int i, int requestedSize) {
        int minSize = minSizes[i];
        // For slot 2, a request of 50 becomes 200. The index must be 0 to 3, or the table lookup
        // throws.
        if (requestedSize < minSize) {
            requestedSize = minSize;
        }
        char[][] arrays = this.charArrays;
        char[] cached = arrays[i];
        // hand out the pooled buffer if it is large enough, otherwise allocate a new one
        if (cached != null && cached.length >= requestedSize) {
            // Clearing the slot stops the same array from being handed to two callers.
            arrays[i] = null;
            return cached;
        }
        return new char[requestedSize];
    }
}
