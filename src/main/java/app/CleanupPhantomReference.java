/*
 * Phantom reference that runs a cleanup action after its referent becomes phantom reachable, using
 * a shared set of pending references to run it at most once.
 */
package app;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

final class CleanupPhantomReference extends PhantomReference implements CleanupRegistry.Cleanable {
    private final Runnable cleanup;
    private final Set references;

    CleanupPhantomReference(Object obj, ReferenceQueue referenceQueue, Set references, Runnable runnable) {
        super(obj, referenceQueue);
        this.references = references;
        this.cleanup = runnable;
    }

    @Override // app.CleanupRegistry.Cleanable
    public final void clean() {
        // Removal from the shared set succeeds only the first time, so repeated calls to clean
        // skip both clear and the action.
        if (this.references.remove(this)) {
            clear();
            this.cleanup.run();
        }
    }
}
