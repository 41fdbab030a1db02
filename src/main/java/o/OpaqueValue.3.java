package o;

/**
 * Both hashCode and equals always throw, so never hash or compare instances.
 */
public final class OpaqueValue {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
