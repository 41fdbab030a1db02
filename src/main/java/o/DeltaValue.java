package o;

/**
 * Stores the given string through StringValueBase without changing it.
 */
public final class DeltaValue extends StringValueBase {
    public DeltaValue(String str) {
        super(checkValue(str));
    }

    // Runs the argument check before the superclass constructor sees the value.
    private static String checkValue(String str) {
        NullChecks.checkParameterIsNotNull((Object) str, "");
        return str;
    }
}
