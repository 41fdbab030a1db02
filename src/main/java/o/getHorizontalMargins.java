package o;

/** Holds the change kinds SwitchMaps dispatches on. */
public final class getHorizontalMargins {
    /** A change kind; SwitchMaps maps REMOVE to 1. */
    public enum asBinder {
        REMOVE
    }
}
