/*
 * Low-level helpers for byte strings: a lowercase hex digit table, a slice copy from an
 * OkioByteString into an OkioBuffer, a hex character decoder and a UTF-8 scanner. utf8Size reads
 * the byte array once, from the start. It decodes one-, two-, three- and four-byte sequences by
 * the high bits of each lead byte and stops after 64 code points. No state is kept between calls.
 */
package o;

public final class ByteStringInternals {
    /**
     * Index i holds the character for value i, so a 4-bit value n maps to HEX_DIGITS[n], in
     * lowercase.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns the same array instance on every call, so a caller that writes into it changes the
     * table for every other user.
     */
    public static final char[] hexDigits() {
        return HEX_DIGITS;
    }

    /**
     * Each argument goes through KotlinIntrinsics.read first; offset and byteCount are passed on
     * unchanged, with no range check in this method.
     */
    public static final void writeTo(OkioByteString source, OkioBuffer sink, int offset, int byteCount) {
        KotlinIntrinsics.read(source, "");
        KotlinIntrinsics.read(sink, "");
        // Copies byteCount bytes of source.data, starting at index offset.
        sink.asInterface(source.data, offset, byteCount);
    }

    /**
     * Returns the UTF-16 length of the first 64 code points, or -1 if a malformed sequence
     * or a control character other than '\n' and '\r' comes before that.
     */
    public static final int utf8Size(byte[] bytes) {
        int length = bytes.length;
        int index = 0;
        // codePoints counts decoded code points toward the limit of 64; charCount adds UTF-16
        // units, one for each code point below 65536 and two for each above.
        int codePoints = 0;
        int charCount = 0;
        while (index < length) {
            byte b = bytes[index];
            // A non-negative byte is a one-byte ASCII sequence; a negative byte has its high bit
            // set and either starts a multi-byte sequence or is a stray continuation byte.
            if (b >= 0) {
                int next = codePoints + 1;
                // Once 64 code points are counted, this falls through to the break below and
                // returns charCount, so bytes after that point are never examined.
                if (codePoints != 64) {
                    if (b != 10 && b != 13 && (b >= 0 && b < 32 || 127 <= b && b < 160) || b == 65533) {
                        return -1;
                    }
                    charCount += b < 65536 ? 1 : 2;
                    index++;
                    // Tight loop over a run of ASCII bytes; it stops at a negative byte or at the
                    // end of the array, then continues the outer loop, which dispatches on the
                    // lead byte.
                    while (true) {
                        codePoints = next;
                        if (index >= length) {
                            break;
                        }
                        byte b1 = bytes[index];
                        if (b1 < 0) {
                            break;
                        }
                        index++;
                        next = codePoints + 1;
                        if (codePoints == 64) {
                            return charCount;
                        }
                        if (b1 != 10 && b1 != 13 && (b1 >= 0 && b1 < 32 || 127 <= b1 && b1 < 160) || b1 == 65533) {
                            return -1;
                        }
                        charCount += b1 < 65536 ? 1 : 2;
                    }
                    continue;
                }
            } else {
                // An arithmetic shift keeps the sign, so b >> 5 == -2 matches a 110xxxxx lead byte
                // (two-byte form, handled below this block), b >> 4 == -2 matches 1110xxxx and b
                // >> 3 == -2 matches 11110xxx; for example 0xE2 is -30 as a byte, and -30 >> 4 is
                // -2.
                if (b >> 5 != -2) {
                    int next;
                    if (b >> 4 == -2) {
                        int last = index + 2;
                        // A lead byte whose continuation bytes would run past the end of the array
                        // counts as malformed, like any other bad sequence.
                        if (length <= last) {
                            // Every malformed case follows the same rule: return -1 unless 64 code
                            // points are already counted, in which case return the count so far.
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        byte b1 = bytes[index + 1];
                        // (x & 0xc0) != 128 rejects any byte that is not of the form 10xxxxxx.
                        if ((b1 & 0xc0) != 128) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        byte b2 = bytes[last];
                        if ((b2 & 0xc0) != 128) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        // XOR with the constant removes the lead-byte and continuation marker bits
                        // in one step and leaves the 16-bit code point.
                        int codePoint = b << 12 ^ (b2 ^ 0xfffe1f80 ^ b1 << 6);
                        // A value below 2048 fits in fewer bytes, so this overlong form is
                        // rejected; the two-byte path rejects values below 128 and the four-byte
                        // path rejects values below 65536 in the same way.
                        if (codePoint < 2048) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        // 55296 to 57343 is the UTF-16 surrogate range, which is never a valid
                        // encoded code point.
                        if (55296 <= codePoint && codePoint < 57344) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        next = codePoints + 1;
                        if (codePoints == 64) {
                            return charCount;
                        }
                        // Rejects C0 and C1 control characters other than line feed and carriage
                        // return, and rejects U+FFFD, the replacement character.
                        if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                            return -1;
                        }
                        charCount += codePoint < 65536 ? 1 : 2;
                        index += 3;
                    } else {
                        if (b >> 3 != -2) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        int last = index + 3;
                        if (length <= last) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        byte b1 = bytes[index + 1];
                        if ((b1 & 0xc0) != 128) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        byte b2 = bytes[index + 2];
                        if ((b2 & 0xc0) != 128) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        byte b3 = bytes[last];
                        if ((b3 & 0xc0) != 128) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        int codePoint = b << 18 ^ (b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12);
                        // 1114111 is U+10FFFF, the highest Unicode code point.
                        if (codePoint > 1114111) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        if (55296 <= codePoint && codePoint < 57344) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        if (codePoint < 65536) {
                            if (codePoints != 64) {
                                return -1;
                            }
                            return charCount;
                        }
                        next = codePoints + 1;
                        if (codePoints == 64) {
                            return charCount;
                        }
                        if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                            return -1;
                        }
                        // Code points that reach this line are at least 65536, so each adds two
                        // UTF-16 chars, a surrogate pair.
                        charCount += codePoint < 65536 ? 1 : 2;
                        index += 4;
                    }
                    codePoints = next;
                    continue;
                }
                int second = index + 1;
                if (length <= second) {
                    if (codePoints != 64) {
                        return -1;
                    }
                } else {
                    byte b1 = bytes[second];
                    if ((b1 & 0xc0) == 128) {
                        // Worked example: bytes C3 A9 give b = -61 and b1 = -87; -61 << 6 is
                        // 0xFFFFF0C0 and -87 ^ 0xf80 is 0xFFFFF029, and their XOR is 0xE9 = 233,
                        // which is U+00E9.
                        int codePoint = b << 6 ^ (b1 ^ 0xf80);
                        if (codePoint < 128) {
                            if (codePoints != 64) {
                                return -1;
                            }
                        } else {
                            int next = codePoints + 1;
                            if (codePoints != 64) {
                                if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && codePoint < 32 || 127 <= codePoint && codePoint < 160) || codePoint == 65533) {
                                    return -1;
                                }
                                charCount += codePoint < 65536 ? 1 : 2;
                                index += 2;
                                codePoints = next;
                                continue;
                            }
                        }
                    } else if (codePoints != 64) {
                        return -1;
                    }
                }
            }
            // Each path that reaches this break has already counted 64 code points, so leaving the
            // loop returns the count built so far.
            break;
        }
        // This is also the result when the whole array is consumed, which gives 0 for an empty
        // array.
        return charCount;
    }

    /**
     * Accepts 0-9, a-f and A-F; ':' and 'g'/'G' are the exclusive bounds just past '9' and
     * 'f'/'F'. For example, 'c' gives 2 + 10 = 12.
     */
    public static final int decodeHexDigit(char c) {
        int i;
        if ('0' <= c && c < ':') {
            i = c - '0';
        } else if ('a' <= c && c < 'g') {
            i = (c - 'a') + 10;
        } else if ('A' <= c && c < 'G') {
            i = (c - 'A') + 10;
        } else {
            // Any other character, including whitespace, throws IllegalArgumentException with the
            // character in the message.
            StringBuilder sb = new StringBuilder();
            sb.append("Unexpected hex digit: ");
            sb.append(c);
            throw new IllegalArgumentException(sb.toString());
        }
        return i;
    }
}
