package o;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** Resumes a continuation through its dispatcher, unless its job was cancelled meanwhile. */
final class CancellableResume {
    static <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    /** As resumeCancellableWith; onCancellation gets the cause when the job is already cancelled, since the result is then dropped. */
    static <T> void resume(Continuation<? super T> continuation, Object result, Function1<? super Throwable, kotlin.Unit> onCancellation) {
        Job job = continuation.getContext().get(Job.Key);
        if (onCancellation != null && job != null && !job.isActive()) {
            onCancellation.invoke(job.getCancellationException());
        }
        resumeCancellableWith(continuation, result);
    }
}
