package o;

/**
 * Stores the given string through StringValueBase without changing it.
 */
public final class StringConstantValue extends StringValueBase {
    public StringConstantValue(String str) {
        super(checkValue(str));
    }

    // Runs the argument check before the superclass constructor sees the value.
    private static String checkValue(String str) {
        NullChecks.checkParameterIsNotNull((Object) str, "");
        return str;
    }
}
