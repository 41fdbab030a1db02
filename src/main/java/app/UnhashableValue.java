/*
 * hashCode and equals both throw NullPointerException, so instances can't be hashed or compared.
 */
package app;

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
