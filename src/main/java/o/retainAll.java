/*
 * Extends setBackground with a buffer-range operation and a no-argument int query.
 */
package o;

public interface retainAll extends setBackground {
    int asBinder(byte[] buffer, int offset, int length);

    int asInterface();
}
