/*
 * Both hashCode and equals throw NullPointerException whenever called.
 */
package o;

public final class getEnterFadeDuration {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
