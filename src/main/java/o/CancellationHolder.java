/*
 * Holds a shared static instance slot and a mutable cancellation cause, both starting null.
 */
package o;

public final class CancellationHolder {

    public static CancellationHolder instance = null;
    public CancellationCause cancellation = null;
}
