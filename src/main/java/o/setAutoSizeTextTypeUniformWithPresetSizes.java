/*
 * A final class that implements syncState and overrides equals and hashCode.
 */
package o;

public final class setAutoSizeTextTypeUniformWithPresetSizes implements syncState {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
