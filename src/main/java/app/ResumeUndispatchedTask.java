/*
 * Runnable that resumes a cancellable continuation with Unit through resumeUndispatched. The
 * continuation goes on in the running thread without being dispatched again, and the given
 * dispatcher is passed to mark that it is already in use.
 */
package app;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

final class ResumeUndispatchedTask implements Runnable {
    private final CoroutineDispatcher direction;
    private final CancellableContinuation<Unit> continuation;

    public ResumeUndispatchedTask(CoroutineDispatcher dispatcher, CancellableContinuation<? super Unit> continuation) {
        this.direction = dispatcher;
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public final void run() {
        this.continuation.resumeUndispatched(this.direction, Unit.INSTANCE);
    }
}
