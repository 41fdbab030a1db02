/*
 * Helpers keyed on the Job found in a coroutine context: one cancels that Job, the other throws
 * its cancellation exception once it has stopped being active.
 */
package o;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class CancellationUtils {
   public static void onCancelled(CoroutineContext context, CancellationException cause, int mask, Object unused) {
      Job job = (Job)context.get((CoroutineContext.Key)Job.Key);
      if (job != null) {
         // Cancelled with no cause; a context without a Job is left untouched.
         job.cancel((CancellationException)null);
      }

   }

   public static final void checkCancelled(CoroutineContext context) {
      Job job = (Job)context.get((CoroutineContext.Key)Job.Key);
      if (job != null && !job.isActive()) {
         throw job.getCancellationException();
      }
   }
}
