package app;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** Computed on first use with no synchronization, for use from one thread. */
final class UnsafeDeferred<T> extends Deferred<T> {
    UnsafeDeferred(ValueFactory<? extends T> factory) {
        super(LazyKt.lazy(LazyThreadSafetyMode.NONE, factory));
    }
}
