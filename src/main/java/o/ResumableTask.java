package o;

import kotlinx.coroutines.CancellableContinuation;

/** kotlinx's CancellableContinuation under the name the renamed copies use (tryResume, completeResume). */
public interface ResumableTask<T> extends CancellableContinuation<T>, Resumable<T> {
}
