/*
 * Provides the lowercase hexadecimal digits as bytes, splits a line off a SegmentBuffer, and
 * matches buffered bytes against a SelectOptions trie. The matcher reads segments in place,
 * following next links until it returns to head, and consumes nothing; the caller acts on the
 * returned index.
 */
package app;

public final class HexDigits {
    private static final byte[] digits;

    static {
        NullChecks.checkParameter((Object) "0123456789abcdef", "");
        byte[] bytes = "0123456789abcdef".getBytes(TextEncoding.CHARSET);
        NullChecks.checkValue((Object) bytes, "");
        digits = bytes;
    }

    /**
     * Returns the shared array itself, so writes into it change the table for every caller.
     */
    public static final byte[] digits() {
        return digits;
    }

    public static int match(SegmentBuffer buffer, SelectOptions options) {
        return HexDigits.match(buffer, options, false);
    }

    public static final String decodeAt(SegmentBuffer buffer, long newlineIndex) {
        NullChecks.checkParameter((Object) buffer, "");
        // A carriage return (13) before the newline makes the terminator two bytes: for "ab\r\n"
        // with newlineIndex 3 it reads "ab" and skips 2; the index > 0 check keeps byteAt away
        // from index -1.
        if (newlineIndex > 0 && buffer.byteAt(newlineIndex - 1) == 13) {
            String line = buffer.readString(newlineIndex - 1, TextEncoding.CHARSET);
            buffer.skip(2);
            return line;
        }
        String line = buffer.readString(newlineIndex, TextEncoding.CHARSET);
        buffer.skip(1);
        return line;
    }

    // Walks the options trie over the buffered bytes. Returns the selected index, the last
    // prefix index on a mismatch, or -2 when the data runs out and selectTruncated is set.
    public static final int match(SegmentBuffer buffer, SelectOptions options, boolean selectTruncated) {
        NullChecks.checkParameter((Object) buffer, "");
        NullChecks.checkParameter((Object) options, "");
        BufferSegment head = buffer.head;
        // A buffer with no head segment counts as running out of data at once.
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;
        int[] trie = options.trie;
        BufferSegment segment = head;
        int triePos = 0;
        int prefixIndex = -1;
        navigate:
        while (true) {
            // Each node starts with two ints: its kind or run length, then a prefix index or -1.
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // A null segment means the previous step consumed the last byte; the node reached
            // still supplies its prefix index before the loop ends.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Negative entries hold a run of bytes that must all match.
                int trieLimit = triePos - scanOrSelect;
                int scanPos = triePos;
                while (true) {
                    nextPos = pos + 1;
                    byte b = data[pos];
                    int nextScanPos = scanPos + 1;
                    // Masking with 0xff turns the signed byte into 0..255 so it can equal the
                    // trie's int entries.
                    if ((b & 0xff) != trie[scanPos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextScanPos == trieLimit;
                    if (nextPos == limit) {
                        NullChecks.checkNotNull(segment);
                        segment = segment.next;
                        NullChecks.checkNotNull(segment);
                        nextPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        // Wrapping back to head means the buffer is exhausted; mid-run that is a
                        // truncated match, while at the run's end the next step still applies.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextScanPos];
                        break;
                    }
                    pos = nextPos;
                    scanPos = nextScanPos;
                }
            } else {
                // Non-negative entries list the possible next bytes followed by their targets.
                nextPos = pos + 1;
                byte b = data[pos];
                int scanPos = triePos;
                while (true) {
                    if (scanPos == triePos + scanOrSelect) {
                        return prefixIndex;
                    }
                    // Targets sit scanOrSelect entries after their bytes: with trie [2, -1, 97,
                    // 98, 0, 1], byte 98 matches trie[3] and yields trie[5] = 1.
                    if ((b & 0xff) == trie[scanPos]) {
                        nextStep = trie[scanPos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            NullChecks.checkNotNull(segment);
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    scanPos++;
                }
            }
            // A non-negative step is a final option index; a negative one is the negated trie
            // offset of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // With selectTruncated set, running out of data gives -2 even when a prefix matched, since
        // more bytes could select a longer option.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
