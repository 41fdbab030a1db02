/*
 * Wraps a byte array and overrides toString, hashCode and equals. hashCode is a constant 0, so all
 * instances share one hash bucket.
 */
package app;

import o.RuntimeChecks;

import java.util.Arrays;

public final class ByteArrayWrapper {
    private byte[] bytes;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("UByteArrayInt(bytes=");
        sb.append(Arrays.toString((byte[]) null));
        sb.append(")");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Requires another ByteArrayWrapper and passes that instance's bytes to
        // RuntimeChecks.areEqual.
        return (obj instanceof ByteArrayWrapper) && RuntimeChecks.areEqual(null, ((ByteArrayWrapper) obj).bytes);
    }
}
