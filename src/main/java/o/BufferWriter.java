/*
 * Adapts a Writer onto a pooled TextSegments buffer: the string, char-array and CharSequence
 * writes and appends pass their characters to appendString or appendChars, while single characters
 * go directly into the current segment.
 */
package o;

import java.io.IOException;
import java.io.Writer;

public final class BufferWriter extends Writer {
    /**
     * The written text is read back from this buffer, since the writer keeps no other copy.
     */
    public final TextSegments buffer;

    public BufferWriter(BufferPool pool) {
        super();
        buffer = new TextSegments(pool);
    }

    /**
     * Close and flush do nothing, so the buffer stays usable after close.
     */
    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void write(String str) {
        buffer.appendString(str, 0, str.length());
    }

    @Override
    public void write(String str, int off, int len) {
        buffer.appendString(str, off, len);
    }

    /**
     * Routes through write(int), taking the single-character path.
     */
    public Writer append(final char c) throws IOException { 
        write(c); return this;
    }
    public Writer append(CharSequence csq) { 
        final String string = csq.toString();
        buffer.appendString(string, 0, string.length());
        return this; 
    }
    public Writer append(CharSequence csq, int start, int end) { 
        final String string = csq.subSequence(start, end).toString();
        buffer.appendString(string, 0, string.length());
        return this; 
    }

    public void write(final char[] chars) { buffer.appendChars(chars, 0, chars.length); }
    @Override
    public void write(char[] cArr, int off, int len) {
        buffer.appendChars(cArr, off, len);
    }

    // Appends one character straight into the buffer's current segment.
    public void write(int i) {
        TextSegments buffer = this.buffer;
        char c = (char) i;
        // When inputStart is non-negative, unshare(16) is called before any segment is touched.
        if (buffer.inputStart >= 0) {
            buffer.unshare(16);
        }
        // Both caches are dropped because the buffer contents are about to change.
        buffer.cachedString = null;
        buffer.cachedArray = null;
        char[] segment = buffer.currentSegment;
        // A full segment triggers expand, which replaces currentSegment, so the local reference
        // must be reloaded.
        if (buffer.currentSize >= segment.length) {
            buffer.expand();
            segment = buffer.currentSegment;
        }
        segment[buffer.currentSize++] = c;
    }
}
