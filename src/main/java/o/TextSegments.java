package o;

import java.util.ArrayList;

/**
 * Text kept as full segments plus the current one. inputStart stays 0 until the first write makes
 * the first segment (unshare), then -1.
 */
public final class TextSegments {
    private final BufferPool pool;
    private final ArrayList<char[]> segments = new ArrayList<>();
    private int segmentSize;
    public int inputStart;
    public String cachedString;
    public char[] cachedArray;
    public char[] currentSegment;
    public int currentSize;

    public TextSegments(BufferPool pool) {
        this.pool = pool;
    }

    public void unshare(int needExtra) {
        inputStart = -1;
        if (currentSegment == null || needExtra > currentSegment.length) {
            currentSegment = pool.allocChars(needExtra);
        }
        segmentSize = 0;
        currentSize = 0;
    }

    /** Keeps the full current segment and starts one half as long again (1000 to 262144 chars). */
    public void expand() {
        char[] curr = currentSegment;
        segments.add(curr);
        segmentSize += curr.length;
        currentSize = 0;
        currentSegment = new char[Math.min(262144, Math.max(1000, curr.length + (curr.length >> 1)))];
    }

    public void appendString(String str, int offset, int len) {
        if (inputStart >= 0) {
            unshare(len);
        }
        cachedString = null;
        cachedArray = null;
        while (true) {
            int amount = Math.min(currentSegment.length - currentSize, len);
            str.getChars(offset, offset + amount, currentSegment, currentSize);
            currentSize += amount;
            offset += amount;
            len -= amount;
            if (len <= 0) {
                return;
            }
            expand();
        }
    }

    public void appendChars(char[] chars, int offset, int len) {
        appendString(new String(chars, offset, len), 0, len);
    }
}
