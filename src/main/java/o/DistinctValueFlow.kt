package o

import kotlinx.coroutines.flow.Flow as ValueFlow
import kotlinx.coroutines.flow.FlowCollector as ValueCollector

// Passes a value on only when its key is not equivalent to the key of the value before it.
internal class DistinctValueFlow<T : Any?>(private val upstream: ValueFlow<T>, val keySelector: (T) -> Any?, val areEquivalent: (Any?, Any?) -> Boolean) : ValueFlow<T> {

    public override suspend fun collect(collector: ValueCollector<T>) {
        // NO_VALUE means nothing has been passed yet, so the first value always goes through, even
        // with a null key.
        var previousKey: Any? = FlowMarkers.NO_VALUE;
        this.upstream.collect(object : ValueCollector<T> {
            public override suspend fun emit(value: T) {
                val key: Any? = keySelector.invoke(value);
                if (previousKey !== FlowMarkers.NO_VALUE && areEquivalent.invoke(previousKey, key)) return;
                previousKey = key;
                collector.emit(value);
            }
        });
    }
}
