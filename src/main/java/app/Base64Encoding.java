/*
 * Holds one Base64 alphabet as lookup tables: a 64-entry character table and a 64-entry byte table
 * for encoding, plus a 128-entry decode table for ASCII input. In the decode table, -1 marks an
 * invalid character and -2 marks the padding character. The encode methods take a 24-bit group
 * with its first byte in bits 23..16 and split it into four 6-bit indices into the alphabet. Full
 * groups go through the triple methods, and a final group of one or two bytes goes through the
 * partial methods.
 */
package app;

import java.util.Arrays;

public final class Base64Encoding {
    private final byte[] encodeBytes;
    /**
     * Indexed directly by character code, so every alphabet character, and the padding character
     * when padding is used, must be below 128, or the constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] decodeTable = new int[128];
    private char paddingChar;
    private String name;
    private final char[] encodeChars;
    private boolean usesPadding;
    private int maxLineLength;

    public Base64Encoding(String name, String alphabet, boolean usesPadding, char paddingChar, int maxLineLength) {
        this.encodeChars = new char[64];
        this.encodeBytes = new byte[64];
        this.name = name;
        this.usesPadding = usesPadding;
        this.paddingChar = paddingChar;
        this.maxLineLength = maxLineLength;
        int length = alphabet.length();
        if (length != 64) {
            int length2 = alphabet.length();
            StringBuilder sb = new StringBuilder();
            sb.append("Base64Alphabet length must be exactly 64 (was ");
            sb.append(length2);
            sb.append(")");
            throw new IllegalArgumentException(sb.toString());
        }
        // If a character appears twice in the alphabet, the later position wins in the decode
        // table, while encoding still uses both positions.
        alphabet.getChars(0, length, this.encodeChars, 0);
        // Filling with -1 first makes every character not in the alphabet decode as invalid.
        Arrays.fill(this.decodeTable, -1);
        for (int i2 = 0; i2 < length; i2++) {
            char c2 = this.encodeChars[i2];
            // The cast keeps only the low 8 bits, which is exact because the decode-table indexing
            // already limits characters to ASCII.
            this.encodeBytes[i2] = (byte) c2;
            this.decodeTable[c2] = i2;
        }
        // Done after the alphabet loop, so a padding character that is also in the alphabet
        // decodes as -2 rather than as its index.
        if (usesPadding) {
            this.decodeTable[paddingChar] = -2;
        }
    }

    /**
     * The decode table is copied as it is, so its -2 marker stays on the base's padding character
     * and is not moved to the paddingChar passed here.
     */
    public Base64Encoding(Base64Encoding base, String name, boolean usesPadding, char paddingChar, int maxLineLength) {
        this.encodeChars = new char[64];
        this.encodeBytes = new byte[64];
        this.name = name;
        byte[] bytes = base.encodeBytes;
        System.arraycopy(bytes, 0, this.encodeBytes, 0, bytes.length);
        char[] chars = base.encodeChars;
        System.arraycopy(chars, 0, this.encodeChars, 0, chars.length);
        int[] table = base.decodeTable;
        System.arraycopy(table, 0, this.decodeTable, 0, table.length);
        this.usesPadding = usesPadding;
        this.paddingChar = paddingChar;
        this.maxLineLength = maxLineLength;
    }

    public Base64Encoding(Base64Encoding base, String name) {
        // Keeps the base's padding settings and passes Integer.MAX_VALUE as the maximum line
        // length.
        this(base, name, base.usesPadding, base.paddingChar, Integer.MAX_VALUE);
    }

    public final boolean usesPadding() {
        return this.usesPadding;
    }

    public final boolean isPaddingChar(char c) {
        return c == this.paddingChar;
    }

    public final char getPaddingChar() {
        return this.paddingChar;
    }

    public final int getMaxLineLength() {
        return this.maxLineLength;
    }

    public final int decode(char c) {
        // Characters above 127 fall outside the 128-entry table, so they return -1 without being
        // looked up.
        if (c <= '\u007f') {
            return this.decodeTable[c];
        }
        return -1;
    }

    /**
     * Example: bits 0x4D616E gives indices 19, 22, 5 and 46, written at offset through offset+3,
     * and the method returns offset+4 as the next write position.
     */
    public final int encodeTriple(int bits, char[] buffer, int offset) {
        buffer[offset] = this.encodeChars[(bits >> 18) & 63];
        buffer[offset + 1] = this.encodeChars[(bits >> 12) & 63];
        buffer[offset + 2] = this.encodeChars[(bits >> 6) & 63];
        buffer[offset + 3] = this.encodeChars[bits & 63];
        return offset + 4;
    }

    /**
     * count is the number of real bytes in the group, 1 or 2, placed in the top bits. With
     * padding, four characters are written: count 1 gives two characters and two pads, and count 2
     * gives three characters and one pad. Without padding, count+1 characters are written.
     */
    public final int encodePartial(int bits, int count, char[] buffer, int offset) {
        buffer[offset] = this.encodeChars[(bits >> 18) & 63];
        buffer[offset + 1] = this.encodeChars[(bits >> 12) & 63];
        if (this.usesPadding) {
            if (count == 2) {
                buffer[offset + 2] = this.encodeChars[(bits >> 6) & 63];
            } else {
                buffer[offset + 2] = this.paddingChar;
            }
            buffer[offset + 3] = this.paddingChar;
            return offset + 4;
        }
        if (count == 2) {
            buffer[offset + 2] = this.encodeChars[(bits >> 6) & 63];
            return offset + 3;
        }
        return offset + 2;
    }

    public final int encodeTripleBytes(int bits, byte[] buffer, int offset) {
        buffer[offset] = this.encodeBytes[(bits >> 18) & 63];
        buffer[offset + 1] = this.encodeBytes[(bits >> 12) & 63];
        buffer[offset + 2] = this.encodeBytes[(bits >> 6) & 63];
        buffer[offset + 3] = this.encodeBytes[bits & 63];
        return offset + 4;
    }

    /**
     * Same layout as encodePartial, written as bytes. The padding character is narrowed to a byte
     * by keeping its low 8 bits.
     */
    public final int encodePartialBytes(int bits, int count, byte[] buffer, int offset) {
        buffer[offset] = this.encodeBytes[(bits >> 18) & 63];
        buffer[offset + 1] = this.encodeBytes[(bits >> 12) & 63];
        if (this.usesPadding) {
            byte b = (byte) this.paddingChar;
            if (count == 2) {
                buffer[offset + 2] = this.encodeBytes[(bits >> 6) & 63];
            } else {
                buffer[offset + 2] = b;
            }
            buffer[offset + 3] = b;
            return offset + 4;
        }
        if (count == 2) {
            buffer[offset + 2] = this.encodeBytes[(bits >> 6) & 63];
            return offset + 3;
        }
        return offset + 2;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.name;
    }
}
