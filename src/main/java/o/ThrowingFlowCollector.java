/*
 * FlowCollector whose emit throws the Throwable held in its public field without wrapping it, so a
 * flow collected with it fails on its first emitted value.
 */
package o;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class ThrowingFlowCollector implements FlowCollector<Object> {

    public Throwable throwable;

    public ThrowingFlowCollector() {
    }

    @Override
    public final Object emit(Object boxed, Continuation<? super Unit> continuation) {
        // If throwable is still null, throwing it raises a NullPointerException instead.
        throw sneakyThrow(throwable);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
