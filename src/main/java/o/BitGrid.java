/*
 * Stores a fixed-size grid of on/off cells, packing each row into 32-bit words held one after
 * another in a single int array, row after row. get finds a cell by locating its word and bit.
 * equals, hashCode and clone work on the dimensions plus the whole packed array, and toString
 * draws set cells as X.
 */
package o;

import java.util.Arrays;

public final class BitGrid implements Cloneable {
    public final int[] bits;
    public final int height;
    public final int rowWords;
    public final int width;

    public BitGrid(int width, int height) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        // each row is packed into 32-bit words
        this.rowWords = (width + 31) / 32;
        this.bits = new int[(this.rowWords * height)];
    }

    /**
     * Takes the array as given without copying it; clone passes in a fresh copy so the two grids
     * do not share cells.
     */
    private BitGrid(int width, int height, int rowWords, int[] bits) {
        this.width = width;
        this.height = height;
        this.rowWords = rowWords;
        this.bits = bits;
    }

    public final boolean get(int x, int y) {
        // The word index is y*rowWords + x/32 and the bit index is x&31; with rowWords 2, cell
        // (37, 1) reads bit 5 of word 3.
        return ((this.bits[((y * this.rowWords) + (x / 32))] >>> (x & 31)) & 1) != 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitGrid)) {
            return false;
        }
        BitGrid other = (BitGrid) obj;
        if (this.width == other.width && this.height == other.height && this.rowWords == other.rowWords) {
            return Arrays.equals(this.bits, other.bits);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((((((this.width * 31) + this.width) * 31) + this.height) * 31) + this.rowWords) * 31) + Arrays.hashCode(this.bits);
    }

    @Override
    public final Object clone() {
        return new BitGrid(this.width, this.height, this.rowWords, this.bits.clone());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((this.width + 1) * this.height);
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                sb.append(get(x, y) ? "X " : "  ");
            }
            sb.append("\n");
        }
        return sb.toString();
    }
}
