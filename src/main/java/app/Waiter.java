package app;

import o.Resumable;

/** A suspended sender's continuation, with its context as an ExecutionContext. */
public interface Waiter<T> extends Resumable<T> {
    @Override
    ExecutionContext getContext();
}
