package o;

import kotlin.Unit;

public final class LambdaHolder {
    private static final Callback1<Object, Boolean> ALWAYS_TRUE;
    private static final Callback3<Object, Object, Object, Unit> UNIT_FUNCTION3;

    static {
        // Only ALWAYS_TRUE and UNIT_FUNCTION3 are kept, but reading each INSTANCE here still
        // initializes those classes.
        Callback1<Object, Object> identity = (Callback1) IdentityFunction1.INSTANCE;
        ALWAYS_TRUE = (Callback1) TrueFunction1.INSTANCE;
        Callback1 alwaysNull = (Callback1) NullFunction1.INSTANCE;
        Callback1<Object, Unit> unitFunction1 = (Callback1) UnitFunction1.INSTANCE;
        Callback2<Object, Object, Unit> unitFunction2 = (Callback2) UnitFunction2.INSTANCE;
        UNIT_FUNCTION3 = (Callback3) UnitFunction3.INSTANCE;
    }

    /**
     * The unchecked cast holds because the function ignores its argument and always returns true.
     */
    public static final <T> Callback1<T, Boolean> alwaysTrue() {
        return (Callback1<T, Boolean>) ALWAYS_TRUE;
    }

    public static final Callback3<Object, Object, Object, Unit> unitFunction3() {
        return UNIT_FUNCTION3;
    }
}
