package o;

public final class InternalErrors {
    public static void throwIllegalState() {
        throw new IllegalStateException("Internal error: this code path should never get executed");
    }
}
