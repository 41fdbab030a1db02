package o;

import app.ExecutionContext;
import kotlin.coroutines.CoroutineContext;

/** A continuation that resumes its delegate with the context's thread state installed. */
final class ContextBoundContinuation<T> implements Resumable<T> {
    private final Resumable<T> delegate;
    private final ExecutionContext context;

    ContextBoundContinuation(Resumable<T> delegate, ExecutionContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        Object oldState = ThreadContextState.update(context, null);
        try {
            delegate.resumeWith(result);
        } finally {
            ThreadContextState.restore(context, oldState);
        }
    }
}
