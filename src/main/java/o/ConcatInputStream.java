/*
 * Presents two byte ranges back to back as one InputStream: read() advances one position through
 * the first range, then the second, then returns -1.
 */
package o;

import java.io.InputStream;

public final class ConcatInputStream extends InputStream {
    private byte[] first;
    private int firstLength;
    private int firstOffset;
    private int position = 0;
    private byte[] second;
    private int secondLength;
    private int secondOffset;

    public ConcatInputStream(byte[] first, int firstOffset, int firstLength, byte[] second, int secondOffset, int secondLength) {
        // The arrays are cloned, so later changes by the caller do not reach the stream; each
        // offset plus its length must fit inside its array.
        this.first = first.clone();
        this.second = second.clone();
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
        this.firstLength = firstLength;
        this.secondLength = secondLength;
    }

    @Override
    public final int read() {
        byte b;
        int pos = this.position;
        int firstLen = this.firstLength;
        if (pos < firstLen) {
            b = this.first[this.firstOffset + pos];
        } else if (pos < firstLen + this.secondLength) {
            // Positions past the first range subtract firstLength, so with firstLength 3, position
            // 4 reads second[secondOffset + 1].
            b = this.second[(this.secondOffset + pos) - firstLen];
        } else {
            return -1;
        }
        // Masking gives 0 to 255, so a byte of -1 returns 255 and is not taken for end of stream.
        int result = b & 255;
        this.position = pos + 1;
        return result;
    }
}
