package o;

/** Holds the base class of getCallerContract. */
public final class OnBackPressedDispatcherKt {
    /** Base of getCallerContract. */
    public static class onTransact {
    }
}
