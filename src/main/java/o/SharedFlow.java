package o;

/**
 * Re-declares collect with a collector and a compute context.
 */
public interface SharedFlow<T> extends CollectorFlow<T> {
    @Override
    Object collect(FlowValueCollector<? super T> viewTransitionExternalSyntheticLambda0, ContinuationHandle<?> compute);
}
