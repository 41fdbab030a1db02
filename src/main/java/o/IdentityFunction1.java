/*
 * Singleton one-argument function that returns its argument unchanged, null included.
 */
package o;

final class IdentityFunction1 extends FunctionBase<Object> implements KotlinFunction1<Object, Object> {
    public static final IdentityFunction1 INSTANCE = new IdentityFunction1();

    IdentityFunction1() {
        // Passes 1 to the base constructor, matching invoke's single parameter.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
