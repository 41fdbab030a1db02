/*
 * Immutable search state for building a bit sequence. It holds a mode, a running bit count, a
 * count of bytes pending in a binary shift, and a chain of tokens in which each new token links to
 * the previous one, so derived states share their history. latchAndAppend, shiftAndAppend and
 * appendBinaryShiftChar each return a new state with the added cost, and endBinaryShift folds a
 * pending byte run into one ByteShiftToken. isNoWorseThan reports whether this state, plus a latch
 * to the other state's mode, costs at most as many bits as the other.
 */
package app;

final class EncoderState {

    final int binaryShiftByteCount;
    final Token token;
    /**
     * Charged for a pending run: 0 with no bytes, 10 for 1–31 bytes, 20 for 32–62 bytes, and 21
     * above 62. It is read only by isNoWorseThan.
     */
    private final int binaryShiftCost;
    final int bitCount;
    final int mode;

    /**
     * Starting point with an empty token chain, mode 0, no pending bytes and zero bits.
     */
    static final EncoderState INITIAL = new EncoderState(Token.EMPTY, 0, 0, 0);

    EncoderState(Token token, int mode, int binaryShiftByteCount, int bitCount) {
        this.token = token;
        this.mode = mode;
        this.binaryShiftByteCount = binaryShiftByteCount;
        this.bitCount = bitCount;
        this.binaryShiftCost = binaryShiftByteCount > 62 ? 21 : binaryShiftByteCount > 31 ? 20 : binaryShiftByteCount > 0 ? 10 : 0;
    }

    final EncoderState latchAndAppend(int newMode, int value) {
        int bits = this.bitCount;
        Token token = this.token;
        if (newMode != this.mode) {
            // upper 16 bits hold the latch length, lower 16 bits the latch code
            int latch = EncoderTables.LATCHES[this.mode][newMode];
            int latchBits = latch >> 16;
            token = new ValueToken(token, latch & 65535, latchBits);
            bits += latchBits;
        }
        // Mode 2 values are 4 bits wide and all other modes use 5. For example, latching from mode
        // 0 to mode 2 costs the latch length plus 4.
        int valueBits = newMode == 2 ? 4 : 5;
        token = new ValueToken(token, value, valueBits);
        // The result carries a zero byte count, so a pending binary shift run is not carried into
        // it.
        return new EncoderState(token, newMode, 0, bits + valueBits);
    }

    final EncoderState shiftAndAppend(int shiftMode, int value) {
        Token token = this.token;
        // The shift code's width follows the current mode, while the shifted value is always 5
        // bits. The mode itself is left unchanged.
        int shiftBits = this.mode == 2 ? 4 : 5;
        int shiftCode = EncoderTables.SHIFTS[this.mode][shiftMode];
        token = new ValueToken(token, shiftCode, shiftBits);
        token = new ValueToken(token, value, 5);
        return new EncoderState(token, this.mode, 0, (this.bitCount + shiftBits) + 5);
    }

    final EncoderState appendBinaryShiftChar(int index) {
        Token token = this.token;
        int currentMode = this.mode;
        int bits = this.bitCount;
        // From mode 4 or mode 2, the state first latches to mode 0 and then counts the byte.
        if (currentMode == 4 || currentMode == 2) {
            int latch = EncoderTables.LATCHES[currentMode][0];
            int latchBits = latch >> 16;
            token = new ValueToken(token, latch & 65535, latchBits);
            currentMode = 0;
            bits += latchBits;
        }
        int deltaBits = this.binaryShiftByteCount;
        // The 1st and 32nd bytes of a run cost 18 bits, the 63rd costs 9, and every other byte
        // costs 8. For example, three bytes starting from zero cost 18 + 8 + 8 = 34 bits.
        deltaBits = (deltaBits == 0 || deltaBits == 31) ? 18 : deltaBits == 62 ? 9 : 8;
        EncoderState result = new EncoderState(token, currentMode, this.binaryShiftByteCount + 1, bits + deltaBits);
        // a full binary shift run is closed right away
        return result.binaryShiftByteCount == 2078 ? result.endBinaryShift(index + 1) : result;
    }

    final EncoderState endBinaryShift(int index) {
        // With no pending bytes there is nothing to close, so the same state is returned.
        if (this.binaryShiftByteCount == 0) {
            return this;
        }
        Token token = this.token;
        // The run starts count bytes before index, so index must be one past its last byte; for
        // example, index 10 with 3 bytes starts at 7. bitCount already includes the run's cost.
        return new EncoderState(new ByteShiftToken(token, index - this.binaryShiftByteCount, this.binaryShiftByteCount), this.mode, 0, this.bitCount);
    }

    final boolean isNoWorseThan(EncoderState other) {
        int bits = this.bitCount + (EncoderTables.LATCHES[this.mode][other.mode] >> 16);
        if (this.binaryShiftByteCount < other.binaryShiftByteCount) {
            // For example, this state with 0 bytes against another with 5 adds 10 - 0. A state
            // with more bytes adds a flat 10 only when the other state also has a run.
            bits = (bits + other.binaryShiftCost) - this.binaryShiftCost;
        } else if (this.binaryShiftByteCount > other.binaryShiftByteCount && other.binaryShiftByteCount > 0) {
            bits += 10;
        }
        return bits <= other.bitCount;
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", new Object[]{EncoderTables.MODE_NAMES[this.mode], Integer.valueOf(this.bitCount), Integer.valueOf(this.binaryShiftByteCount)});
    }
}
