/*
 * Final class whose hashCode and equals both throw NullPointerException through throw null.
 */
package app;

public final class DisabledComponentFlag {
    public int hashCode() {
        throw null;
    }

    public boolean equals(Object other) {
        throw null;
    }
}
