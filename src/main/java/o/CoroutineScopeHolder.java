package o;

/**
 * Holds one fixed ScopeContext for its whole lifetime.
 */
public final class CoroutineScopeHolder implements ScopeWithContext {
    private final ScopeContext coroutineContext;

    public CoroutineScopeHolder(ScopeContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final ScopeContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        // Renders e.g. CoroutineScope(coroutineContext=ctx), using the context's own toString.
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
