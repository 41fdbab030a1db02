package o;

/**
 * Final class whose hashCode and equals both throw a NullPointerException, because throwing null
 * does so; any hash lookup or equality check on an instance fails.
 */
public final class UnhashableValue {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
