package o;

/**
 * Collection forwards to the wrapped delegate; dragDirection is always null.
 */
final class ViewTransitionAnimate<T> implements listenForSharedVariable<T>, matchesView<T>, setContrast<T> {
    private final getDragDirection dragDirection;
    private final listenForSharedVariable<T> delegate;

    @Override
    public final Object collect(ViewTransitionExternalSyntheticLambda0<? super T> collector, compute<?> compute) {
        return this.delegate.collect(collector, compute);
    }

    public ViewTransitionAnimate(listenForSharedVariable<? extends T> delegate) {
        this.dragDirection = null;
        this.delegate = (listenForSharedVariable<T>) delegate;
    }
}
