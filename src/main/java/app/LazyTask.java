/*
 * Task that turns its suspend block into a continuation at construction, with this task as both
 * receiver and completion. The block runs only when onStart resumes that continuation with Unit
 * through its interceptor.
 */
package app;

import kotlin.Unit;

final class LazyTask<T> extends BaseTask<T> {
    private final Resumable<Unit> continuation;

    public LazyTask(TaskContext concurrentContext, SuspendBlock<? super TaskScope, ? super Resumable<? super T>, ? extends Object> block) {
        super(concurrentContext, false);
        this.continuation = TaskStarter.createUnintercepted((SuspendBlock) block, (Object) this, (Resumable) this);
    }

    @Override
    protected final void onStart() {
        Resumable<Unit> start = this.continuation;
        Resumable<T> completion = (Resumable) this;
        try {
            Resumable intercepted = TaskStarter.intercepted(start);
            Outcome.Companion companion = Outcome.COMPANION;
            Unit unit = Unit.INSTANCE;
            Object value = Outcome.wrap(unit);
            ContinuationDispatch.resumeCancellable(intercepted, value);
        } catch (Throwable e) {
            Outcome.Companion companion2 = Outcome.COMPANION;
            NullChecks.checkParameter(e, "");
            Object failure = Outcome.wrap((Object) new Outcome.Failure(e));
            completion.resumeWith(failure);
            throw e;
        }
    }
}
