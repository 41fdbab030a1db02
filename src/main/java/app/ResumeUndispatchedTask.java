package app;

import kotlin.Unit;

/**
 * Runnable that resumes the continuation with Unit, passing the stored dispatcher to
 * resumeUndispatched.
 */
final class ResumeUndispatchedTask implements Runnable {
    private final TaskDispatcher direction;
    private final CancellableTaskContinuation<Unit> continuation;

    public ResumeUndispatchedTask(TaskDispatcher dispatcher, CancellableTaskContinuation<? super Unit> continuation) {
        this.direction = dispatcher;
        this.continuation = (CancellableTaskContinuation<Unit>) continuation;
    }

    @Override
    public final void run() {
        this.continuation.resumeUndispatched(this.direction, Unit.INSTANCE);
    }
}
