package o;

/** Receives the values a flow emits (kotlinx's FlowCollector in the renamed copies). */
public interface FlowValueCollector<T> {
    Object emit(T value, ContinuationHandle<?> compute);
}
