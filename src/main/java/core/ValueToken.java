package core;

import com.google.zxing.common.BitArray;

/**
 * A token that appends a fixed value of bitCount bits.
 */
final class ValueToken extends ChainedToken {
    private final short value;
    private final short bitCount;

    ValueToken(ChainedToken previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    void appendTo(BitArray bits, byte[] text) {
        bits.appendBits(value, bitCount);
    }
}
