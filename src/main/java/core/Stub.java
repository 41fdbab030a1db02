/*
 * Overrides hashCode and equals so that any call throws NullPointerException.
 */
package core;

public final class Stub {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        throw null;
    }
}
