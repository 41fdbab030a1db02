package o;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** Resumes a continuation through its dispatcher, unless its job was cancelled meanwhile. */
final class CancellableResume {
    static <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }
}
