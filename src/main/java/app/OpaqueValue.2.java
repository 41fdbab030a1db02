package app;

/**
 * Declares no fields; only equals and hashCode are overridden.
 */
public final class OpaqueValue {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object object) {
        throw null;
    }
}
