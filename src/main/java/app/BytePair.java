/*
 * Immutable holder for two byte arrays, stored as given.
 */
package app;

final class BytePair {
    final byte[] firstBytes;
    final byte[] secondBytes;

    BytePair(byte[] first, byte[] second) {
        this.firstBytes = first;
        this.secondBytes = second;
    }
}
