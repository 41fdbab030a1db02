/*
 * Final class with no fields that overrides only hashCode and equals.
 */
package o;

public final class ActionBarPolicy {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
