/*
 * Starts a coroutine from a two-argument block: it creates the continuation, intercepts it and
 * resumes it with Unit, passing the cancellation callback along. A failure anywhere in start-up is
 * sent to the completion as a failed outcome.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineUtils {
    public static final <R, T> void startCoroutine(PairFunction<? super R, ? super Resumable<? super T>, ? extends Object> block, R receiver, Resumable<? super T> completion, UnaryFunction<? super Throwable, Unit> onCancellation) {
        try {
            // The cast needs the block to also be a Function2; if it is not, the
            // ClassCastException is caught below like any other failure.
            Continuation coroutine = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.create((Function2) block, receiver, completion));
            Outcome.Companion companion = Outcome.COMPANION;
            CancellableResume.resume(coroutine, Outcome.wrap(Unit.INSTANCE), onCancellation);
        } catch (Throwable e) {
            Outcome.Companion companion = Outcome.COMPANION;
            NullChecks.check(e, "");
            // Report the failure to the completion, then rethrow it
            completion.resumeWith(Outcome.wrap(new Outcome.Failure(e)));
            throw e;
        }
    }
}
