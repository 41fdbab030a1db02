package o;

public final class getFinalValue {
    /**
     * Single shared instance named kotlin.internal.PlatformDependent, created at class load.
     */
    private static final basicMeasureWidgets asInterface = new basicMeasureWidgets("kotlin.internal.PlatformDependent");

    public static final basicMeasureWidgets asInterface() {
        return asInterface;
    }
}
