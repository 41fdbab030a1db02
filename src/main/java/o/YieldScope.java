package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The receiver of a sequence block (Kotlin's SequenceScope): yield hands one value to the iterator and suspends. */
public abstract class YieldScope<T> {
    public abstract Object yield(T value, Continuation<? super Unit> continuation);
}
