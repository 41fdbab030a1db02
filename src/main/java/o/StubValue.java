package o;

// Equality and hashing always fail with a NullPointerException
public final class StubValue {
    @Override public final boolean equals(Object other) { throw null; }
    @Override public final int hashCode() { throw null; }
}
