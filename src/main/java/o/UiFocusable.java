/*
 * Class whose hashCode and equals both throw NullPointerException on every call.
 */
package o;

public final class UiFocusable {
    public final int hashCode() {
        throw null;
    }

    public final boolean equals(Object obj) {
        throw null;
    }
}
