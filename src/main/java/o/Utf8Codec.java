/*
 * Converts between UTF-16 text and UTF-8 bytes: encode writes each character's bytes to a
 * ByteSink, joining surrogate pairs into one code point, and decode appends decoded code points to
 * a StringBuilder. Both size methods report twice the given count, e.g. 5 gives 10.
 */
package o;

public final class Utf8Codec extends TextCodec {
    @Override // o.TextCodec
    public final int maxEncodedSize(int i) {
        return i << 1;
    }

    @Override // o.TextCodec
    public final int maxDecodedSize(int i) {
        return i << 1;
    }

    public Utf8Codec(String str) {
        super(str);
        Checks.checkNotNull((Object) str, "");
    }

    @Override // o.TextCodec
    public final void encode(ByteSink sink, CharSequence charSequence, int start, int end) throws Throwable {
        Checks.checkNotNull(sink, "");
        Checks.checkNotNull(charSequence, "");
        int highBits = 0;
        for (; start < end; start++) {
            int charAt = charSequence.charAt(start);
            // 55296..57343 is the surrogate range; bits 10-15 equal to 54 mark a high surrogate
            // and 55 a low one.
            if (55296 <= charAt && 57343 >= charAt) {
                int surrogateTag = charAt >>> 10 & 63;
                if (surrogateTag == 54) {
                    // high surrogate: keep its bits until the low surrogate follows
                    highBits = charAt & 1023;
                    continue;
                }
                if (surrogateTag != 55) {
                    StringBuilder sb = new StringBuilder("Unknown ");
                    sb.append(charAt);
                    throw new IllegalStateException(sb.toString().toString());
                }
                // Combines the pair, e.g. U+1F600 is D83D DE00: 61 << 10 = 62464, OR 512 gives
                // 62976, plus 65536 gives 128512, which is 0x1F600.
                charAt = ((charAt & 1023) | (highBits << 10)) + 65536;
            }
            // Byte count follows the highest set bit: below 0x80 one byte, below 0x800 two, below
            // 0x10000 three, below 0x200000 four. The shared last write carries the low six bits,
            // e.g. 233 (é) gives 195 then 169.
            if ((charAt & ~127) == 0) {
                sink.writeByte((byte) charAt);
            } else {
                if ((charAt & ~2047) == 0) {
                    sink.writeByte((byte) ((charAt >> 6) & 31 | 192));
                } else if ((~65535 & charAt) == 0) {
                    sink.writeByte((byte) ((charAt >> 12) & 15 | 224));
                    sink.writeByte((byte) ((charAt >> 6) & 63 | 128));
                } else if ((~2097151 & charAt) == 0) {
                    sink.writeByte((byte) ((charAt >> 18) & 7 | 240));
                    sink.writeByte((byte) ((charAt >> 12) & 63 | 128));
                    sink.writeByte((byte) ((charAt >> 6) & 63 | 128));
                }
                sink.writeByte((byte) (charAt & 63 | 128));
            }
        }
    }

    @Override // o.TextCodec
    public final void decode(StringBuilder sb, byte[] bytes, int start, int end) throws Throwable {
        Checks.checkNotNull(sb, "");
        Checks.checkNotNull(bytes, "");
        // end must lie within the array.
        if (bytes.length < 0 || end < 0 || end > bytes.length) {
            throw new IllegalStateException("Out of bounds".toString());
        }
        while (start < end) {
            byte b = bytes[start];
            int unsigned = b & 255;
            int highNibble = unsigned >> 4;
            // High nibble 0-7 is a single ASCII byte.
            if (highNibble >= 0 && 7 >= highNibble) {
                TextCodec.codePoints.appendCodePoint(sb, unsigned);
            } else {
                // Lead bytes 0xC0-0xDF start two-byte sequences, taking five bits from the lead
                // and the low six bits of the next byte, only when that byte exists before end.
                if (12 <= highNibble && 13 >= highNibble && start + 1 < end) {
                    TextCodec.codePoints.appendCodePoint(sb, (b & 31) << 6 | bytes[start + 1] & 63);
                    start += 2;
                    continue;
                }
                if (highNibble == 14 && start + 2 < end) {
                    TextCodec.codePoints.appendCodePoint(sb,
                            (b & 15) << 12 | (bytes[start + 1] & 63) << 6 | bytes[start + 2] & 63);
                    start += 3;
                    continue;
                }
                if (highNibble == 15 && start + 3 < end) {
                    // The masks only clear bits that are zero already, so this is lead bits << 18
                    // | next << 12 | next << 6 | last, e.g. F0 9F 98 80 gives 0x1F600.
                    TextCodec.codePoints.appendCodePoint(sb,
                            (((b & 7) << 18 & ~258048 | (bytes[start + 1] & 63) << 12) & ~4032 | (bytes[start + 2] & 63) << 6)
                            & ~63 | bytes[start + 3] & 63);
                    start += 4;
                    continue;
                }
                // A stray continuation byte (nibble 8-11) or a sequence cut off at end becomes
                // U+FFFD and decoding moves on one byte, e.g. a trailing lone 0xC3.
                sb.append('\ufffd');
            }
            start++;
        }
    }
}
