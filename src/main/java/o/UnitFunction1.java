/*
 * Singleton one-argument function that ignores its argument and returns Unit.INSTANCE.
 */
package o;

import kotlin.Unit;

final class UnitFunction1 extends FunctionBase<Unit> implements KotlinFunction1<Object, Unit> {
    public static final UnitFunction1 INSTANCE = new UnitFunction1();

    UnitFunction1() {
        super(1);
    }

    @Override
    public final Unit invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
