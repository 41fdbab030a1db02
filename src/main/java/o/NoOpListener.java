/*
 * Singleton listener whose onAvailable does nothing except call LazyValue's empty noOp hook.
 */
package o;

final class NoOpListener implements UnwrappingLazyWrappedType.Listener {
    private static final NoOpListener INSTANCE = new NoOpListener();

    public static UnwrappingLazyWrappedType.Listener instance() {
        return INSTANCE;
    }

    @Override
    public final void onAvailable() {
        LazyValue.noOp();
    }

    private NoOpListener() {
    }
}
