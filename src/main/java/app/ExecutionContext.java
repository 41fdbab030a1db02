package app;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Kotlin's CoroutineContext under the name the renamed kotlinx-coroutines copies use, with their typed plus/minusKey/fold. */
public interface ExecutionContext extends CoroutineContext {
    ExecutionContext plus(ExecutionContext context);

    ExecutionContext minusKey(Key<?> key);

    <R> R fold(R initial, Accumulator<? super R, ? super Element, ? extends R> operation);

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return fold(initial, (Accumulator<R, Element, R>) operation::invoke);
    }

    /** The folding function. */
    interface Accumulator<A, B, R> extends Function2<A, B, R> {
    }
}
