/*
 * Stores a grid of bytes as height rows of width columns, indexed bits[y][x]. toString prints one
 * text line per row, showing 0 and 1 as " 0" and " 1" and any other value as two spaces.
 */
package o;

import java.lang.reflect.Array;

public final class ByteGrid {
    public final byte[][] bits;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        // The dimensions {height, width} make height rows, each of width zeroed bytes.
        this.bits = (byte[][]) Array.newInstance(byte.class, new int[]{height, width});
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        // Reserves two characters per cell plus two. A 3-wide, 2-high grid gets 14, which matches
        // 12 cell characters and 2 newlines.
        StringBuilder result = new StringBuilder((this.width << 1) * this.height + 2);
        for (int y = 0; y < this.height; y++) {
            byte[] bytes = this.bits[y];
            for (int x = 0; x < this.width; x++) {
                byte b = bytes[x];
                switch (b) {
                    case (byte) 0:
                        result.append(" 0");
                        break;
                    case (byte) 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
