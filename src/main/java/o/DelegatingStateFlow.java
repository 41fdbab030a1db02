/*
 * Thin wrapper that forwards collect and asBinder to the wrapped ImageFilterButton, and also
 * exposes it as a matchesView and a CancellableFlow.
 */
package o;

final class DelegatingStateFlow<T> implements ImageFilterButton<T>, matchesView<T>, CancellableFlow<T> {
    private final getDragDirection handle = null;
    private final ImageFilterButton<T> delegate;

    public DelegatingStateFlow(ImageFilterButton<? extends T> delegate) {
        // This cast is unchecked, but values are only read out of delegate, so treating it as T
        // holds.
        this.delegate = (ImageFilterButton<T>) delegate;
    }

    @Override
    public final Object collect(FlowValueCollector<? super T> flowCollector, ContinuationHandle<?> continuation) {
        return delegate.collect(flowCollector, continuation);
    }

    @Override
    public final T asBinder() {
        return delegate.asBinder();
    }
}
