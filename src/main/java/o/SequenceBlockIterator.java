package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The iterator of a sequence block (Kotlin's SequenceBuilderIterator): hasNext runs the block up to its next yield. */
final class SequenceBlockIterator<T> extends YieldScope<T> implements Iterator<T>, ContinuationHandle<Unit>, Continuation<Unit> {
    /** The block's next step. */
    Continuation<Unit> nextStep;
    private boolean ready;
    private boolean done;
    private T nextValue;

    @Override
    public boolean hasNext() {
        while (!ready && !done) {
            Continuation<Unit> step = nextStep;
            nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
        return ready;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        T value = nextValue;
        nextValue = null;
        return value;
    }

    @Override
    public Object yield(T value, Continuation<? super Unit> continuation) {
        nextValue = value;
        ready = true;
        nextStep = (Continuation<Unit>) continuation;
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** The block has ended: rethrows its failure, else the sequence is done. */
    @Override
    public void resumeWith(Object result) {
        ResultKt.throwOnFailure(result);
        done = true;
    }
}
