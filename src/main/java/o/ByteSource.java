/*
 * Reads bytes from a source by position into a caller's buffer.
 */
package o;

public interface ByteSource {
    int length();

    int read(int position, byte[] buffer, int offset, int count);
}
