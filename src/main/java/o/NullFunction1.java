/*
 * Singleton one-argument function that ignores its argument and returns null.
 */
package o;

final class NullFunction1 extends FunctionBase<Object> implements KotlinFunction1<Object, Object> {
    public static final NullFunction1 INSTANCE = new NullFunction1();

    NullFunction1() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
