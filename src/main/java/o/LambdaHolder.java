/*
 * Gathers singleton function objects in a static initializer and exposes two of them: a predicate
 * that accepts every object and a three-argument function that returns Unit.
 */
package o;

import kotlin.Unit;

public final class LambdaHolder {
    private static final KotlinFunction1<Object, Boolean> ALWAYS_TRUE;
    private static final KotlinFunction3<Object, Object, Object, Unit> UNIT_FUNCTION3;

    static {
        KotlinFunction1<Object, Object> identity = (KotlinFunction1) IdentityFunction1.INSTANCE;
        ALWAYS_TRUE = (KotlinFunction1) TrueFunction1.INSTANCE;
        KotlinFunction1 alwaysNull = (KotlinFunction1) NullFunction1.INSTANCE;
        KotlinFunction1<Object, Unit> unitFunction1 = (KotlinFunction1) UnitFunction1.INSTANCE;
        KotlinFunction2<Object, Object, Unit> unitFunction2 = (KotlinFunction2) UnitFunction2.INSTANCE;
        UNIT_FUNCTION3 = (KotlinFunction3) UnitFunction3.INSTANCE;
    }

    public static final <T> KotlinFunction1<T, Boolean> alwaysTrue() {
        // The cast only narrows the declared argument type; the shared singleton accepts any
        // object and returns true, so one instance serves every T.
        return (KotlinFunction1<T, Boolean>) ALWAYS_TRUE;
    }

    /**
     * Returns the same shared instance on every call.
     */
    public static final KotlinFunction3<Object, Object, Object, Unit> unitFunction3() {
        return UNIT_FUNCTION3;
    }
}
