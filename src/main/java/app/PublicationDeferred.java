package app;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** May be computed by several threads at once; the first value published wins. */
final class PublicationDeferred<T> extends Deferred<T> {
    PublicationDeferred(ValueFactory<? extends T> factory) {
        super(LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory));
    }
}
