package o;

import app.TrackedReference;
import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Phantom reference that, once its object is gone, leaves the shared set and runs its cleanup once.
 */
final class CleanupReference extends PhantomReference implements TrackedReference {
    private final Set references;
    private final Runnable cleanup;

    CleanupReference(Object referent, ReferenceQueue queue, Set references, Runnable cleanup) {
        super(referent, queue);
        this.references = references;
        this.cleanup = cleanup;
    }

    @Override
    public void clean() {
        if (this.references.remove(this)) {
            clear();
            this.cleanup.run();
        }
    }
}
