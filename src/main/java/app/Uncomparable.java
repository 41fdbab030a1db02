package app;

// Instances are not meant to be compared or hashed
public final class Uncomparable {
    @Override
    public final int hashCode() {
        // Throwing null raises a NullPointerException, so any hash-based use fails.
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        throw null;
    }
}
