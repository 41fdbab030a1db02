package app;

/**
 * Instances cannot serve as hash keys or be compared, since both methods throw.
 */
public final class ValueObject {
    // Both methods always fail with a NullPointerException.
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
