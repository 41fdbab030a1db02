package o;

/** Holds the base class of getCallerContract. */
public final class ValueInstantiatorsHolder {
    /** Base of getCallerContract. */
    public static class onTransact {
    }
}
