package o;

/** A flow of values handed to a collector (kotlinx's Flow in the renamed copies). */
public interface CollectorFlow<T> {
    Object collect(FlowValueCollector<? super T> collector, ContinuationHandle<?> compute);
}
