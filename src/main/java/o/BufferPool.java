package o;

/** Hands out the char arrays TextSegments fills. */
public class BufferPool {
    public char[] allocChars(int minSize) {
        return new char[Math.max(minSize, 200)];
    }
}
