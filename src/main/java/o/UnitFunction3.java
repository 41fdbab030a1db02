/*
 * Singleton three-argument function that ignores all three arguments and returns Unit.INSTANCE,
 * passing arity 3 upward.
 */
package o;

import kotlin.Unit;

final class UnitFunction3 extends FunctionBase<Unit> implements KotlinFunction3<Object, Object, Object, Unit> {
    public static final UnitFunction3 INSTANCE = new UnitFunction3();

    UnitFunction3() {
        super(3);
    }

    @Override
    public final Unit invoke(Object arg1, Object arg2, Object arg3) {
        return Unit.INSTANCE;
    }
}
