/*
 * Holds the Codabar symbol alphabet with its pattern table, which uses the same index as each
 * symbol, along with per-instance scratch buffers for row decoding. It also offers a linear search
 * over a char array that tolerates null.
 */
package app;

public final class CodabarDecoder extends BarcodeRowReader {

    // Codabar alphabet.
    static final char[] SYMBOLS = "0123456789-$:/.+ABCD".toCharArray();

    // Bar and space pattern of each symbol in SYMBOLS.
    static final int[] ENCODINGS = {0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030,
            0x048, 0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E};

    private final StringBuilder decodeRowResult;
    /**
     * Scratch array of 80 counters, paired with counterLength, which starts at 0 in the
     * constructor.
     */
    private int[] counters;
    private int counterLength;


    public CodabarDecoder() {
        decodeRowResult = new StringBuilder(20);
        counters = new int[80];
        counterLength = 0;
    }


    /**
     * Scans from the front and returns true on the first match. A null array gives false instead
     * of throwing. Example: contains(SYMBOLS, 'A') is true.
     */
    static boolean contains(char[] array, char key) {
        if (array != null) {
            for (char c : array) {
                if (c == key) {
                    return true;
                }
            }
        }
        return false;
    }
}
