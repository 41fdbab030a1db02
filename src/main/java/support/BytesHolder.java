package support;

/** Holds a certificate's bytes; subclasses give them through getBytes (CachedBytesHolder computes them). */
abstract class BytesHolder {
    BytesHolder(byte[] prefix) {
    }

    abstract byte[] getBytes();
}
