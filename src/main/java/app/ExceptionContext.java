/*
 * Wraps an execution context together with a Throwable. The throwable is read directly through its
 * public field, while each context operation forwards unchanged.
 */
package app;

/**
 * Context that carries a throwable and delegates everything else to another context.
 */
public final class ExceptionContext implements ExecutionContext {

    public final Throwable throwable;
    private final ExecutionContext delegate;
    public ExceptionContext(Throwable th, ExecutionContext impl) {
        this.throwable = th;
        this.delegate = impl;
    }

    /**
     * plus and minusKey return the delegate's result as is, so the context they produce no longer
     * carries the throwable.
     */
    @Override
    public final ExecutionContext plus(ExecutionContext impl) {
        return delegate.plus(impl);
    }

    @Override
    public final ExecutionContext minusKey(Key<?> key) {
        return delegate.minusKey(key);
    }

    @Override
    public final <E extends Element> E get(Key<E> key) {
        return delegate.get(key);
    }

    @Override
    public final <R> R fold(R initial, Accumulator<? super R, ? super Element, ? extends R> operation) {
        return delegate.fold(initial, operation);
    }
}
