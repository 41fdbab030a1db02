/*
 * hashCode and equals both only throw a NullPointerException through throw null.
 */
package o;

public final class Feature {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
