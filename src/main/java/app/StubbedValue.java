/*
 * Final class with no fields that overrides both hashCode and equals.
 */
package app;

public final class StubbedValue {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        throw null;
    }
}
