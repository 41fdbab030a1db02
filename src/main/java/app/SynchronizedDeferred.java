package app;

import kotlin.LazyKt;

/** Computed once under a lock: the given one, or this value's own when it is null. */
final class SynchronizedDeferred<T> extends Deferred<T> {
    SynchronizedDeferred(ValueFactory<? extends T> factory, Object lock, int defaults, Object marker) {
        super(LazyKt.lazy(lock, factory));
    }
}
