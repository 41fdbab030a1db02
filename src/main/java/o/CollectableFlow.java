package o;

import kotlin.Unit;

/** A flow whose values go to the collector given to collectValues. */
public abstract class CollectableFlow<T> {
    public abstract Object collectValues(ValueCollector<? super T> collector, SuspendContinuation<? super Unit> completion);
}
