/*
 * A final class with no fields that overrides Object's hashCode and equals.
 */
package app;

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
