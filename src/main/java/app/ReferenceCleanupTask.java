/*
 * Runnable that drains a ReferenceQueue, calling clean on each dequeued TrackedReference until the
 * shared set of references is empty. queue.remove blocks while nothing is enqueued, so run returns
 * only after the set becomes empty through other code.
 */
package app;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleanupTask implements Runnable {
   private Set references;
   private ReferenceQueue queue;

   @Override
   public final void run() {
      ReferenceQueue queue = this.queue;
      Set references = this.references;

      while(!references.isEmpty()) {
         try {
            ((TrackedReference)queue.remove()).clean();
         } catch (InterruptedException e) {
            // Interrupts are ignored; draining continues while references remain.
         }
      }

   }

   public ReferenceCleanupTask(ReferenceQueue queue, Set references) {
      this.queue = queue;
      this.references = references;
   }
}
