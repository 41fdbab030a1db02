/*
 * Singleton one-argument predicate that ignores its argument and returns true.
 */
package o;

final class TrueFunction1 extends FunctionBase<Boolean> implements KotlinFunction1<Object, Boolean> {
    public static final TrueFunction1 INSTANCE = new TrueFunction1();

    TrueFunction1() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object obj) {
        return true;
    }
}
