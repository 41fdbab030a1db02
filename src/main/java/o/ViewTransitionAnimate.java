/*
 * Wraps a SharedFlow and forwards collect straight to it, so collectors receive exactly the
 * delegate's values. It also takes on the matchesView and CancellableFlow types without adding
 * behaviour.
 */
package o;

final class ViewTransitionAnimate<T> implements SharedFlow<T>, matchesView<T>, CancellableFlow<T> {
    private final getDragDirection dragDirection;
    private final SharedFlow<T> delegate;

    @Override
    public final Object collect(FlowValueCollector<? super T> collector, ContinuationHandle<?> compute) {
        return this.delegate.collect(collector, compute);
    }

    public ViewTransitionAnimate(SharedFlow<? extends T> delegate) {
        this.dragDirection = null;
        this.delegate = (SharedFlow<T>) delegate;
    }
}
