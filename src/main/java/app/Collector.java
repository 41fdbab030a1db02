package app;

import o.Resumable;
import kotlin.Unit;

/** Receives the values a flow emits (kotlinx's FlowCollector). */
public interface Collector<T> {
    Object emit(T value, Resumable<? super Unit> continuation);
}
