/*
 * Implements a coroutine scope that only carries the context passed to its constructor, returning
 * that same context and embedding it in toString.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeHolder implements CoroutineScope {
    private final CoroutineContext coroutineContext;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
