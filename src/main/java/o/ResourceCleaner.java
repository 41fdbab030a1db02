/*
 * Builds a cleaner from a reference queue and a synchronized set of cleanup references. It then
 * starts a daemon thread named MlKitCleaner that runs ReferenceCleanupTask over that same queue
 * and set. The set must be synchronized because that thread shares it, and holding the reference
 * objects there keeps them reachable.
 */
package o;

import app.ReferenceCleanupTask;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ResourceCleaner {
    private final ReferenceQueue referenceQueue = new ReferenceQueue();
    private final Set references = Collections.synchronizedSet(new HashSet());

    public interface Cleanable {
        void clean();
    }

    private ResourceCleaner() {
    }

    public static ResourceCleaner create() {
        ResourceCleaner resourceCleaner = new ResourceCleaner();
        // The first entry tracks the cleaner itself, paired with DefaultCleanup.
        resourceCleaner.references.add(new CleanupReference(resourceCleaner, resourceCleaner.referenceQueue, resourceCleaner.references, DefaultCleanup.INSTANCE));
        Thread thread = new Thread(new ReferenceCleanupTask(resourceCleaner.referenceQueue, resourceCleaner.references), "MlKitCleaner");
        // As a daemon, this thread does not keep the process from exiting.
        thread.setDaemon(true);
        thread.start();
        return resourceCleaner;
    }
}
