/*
 * Singleton supplier whose get always returns null; LazyValue starts with it as its provider.
 */
package o;

final class NullProvider implements ValueSupplier {
    private static final NullProvider INSTANCE = new NullProvider();

    public static ValueSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return null;
    }

    private NullProvider() {
    }
}
