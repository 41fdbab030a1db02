/*
 * Source that also exposes its task context and a fused form of itself.
 */
package app;

import o.Source;

public interface ContextualSource<S> extends Source<S> {
    TaskContext context();

    ContextualSource<S> fuse();
}
