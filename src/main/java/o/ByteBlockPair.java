/*
 * Holds two byte arrays together, stored as passed, not copied.
 */
package o;

final class ByteBlockPair {
  final byte[] first;

  final byte[] second;

  ByteBlockPair(byte[] first, byte[] second) {
    this.first = first;
    this.second = second;
  }
}
