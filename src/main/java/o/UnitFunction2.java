/*
 * Singleton two-argument function that ignores both arguments and returns Unit.INSTANCE, passing
 * arity 2 upward.
 */
package o;

import kotlin.Unit;

final class UnitFunction2 extends FunctionBase<Unit> implements KotlinFunction2<Object, Object, Unit> {
    public static final UnitFunction2 INSTANCE = new UnitFunction2();

    UnitFunction2() {
        super(2);
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }
}
