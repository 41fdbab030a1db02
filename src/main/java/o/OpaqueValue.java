package o;

/**
 * Instances cannot be used in hash-based collections or compared with equals.
 */
public final class OpaqueValue {

    // not supported: always throws a NullPointerException
    @Override
    public final int hashCode() {
        throw null;
    }

    // not supported: always throws a NullPointerException
    @Override
    public final boolean equals(Object other) {
        throw null;
    }
}
