/*
 * An abstract base with two constructors. The public one ignores its byte and chains to the
 * private one.
 */
package o;

public abstract class SealedBase {
    private SealedBase() {
    }

    public SealedBase(byte marker) {
        this();
    }
}
