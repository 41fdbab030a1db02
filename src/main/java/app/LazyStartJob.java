/*
 * Job that holds a suspendable block as a continuation created against itself and runs it only
 * when onStart is called, resuming it with Unit through its interceptor.
 */
package app;

import kotlin.Unit;

final class LazyStartJob extends StandaloneJob {
    private final Resumable<Unit> continuation;

    @Override
    protected final void onStart() {
        Resumable<Unit> completion = (Resumable) this;
        try {
            Outcome.Factory factory = Outcome.FACTORY;
            // A cancellable resume with a boxed Unit result is what begins running the block.
            Resumption.resumeCancellable(Continuations.intercepted(this.continuation), Outcome.box(Unit.INSTANCE));
        } catch (Throwable th) {
            Outcome.Factory factory = Outcome.FACTORY;
            Checks.checkParameterNotNull(th, "");
            // If starting throws, the job itself is completed with the failure, and then the
            // throwable is rethrown to the caller.
            completion.resumeWith(Outcome.box(new Outcome.Failure(th)));
            throw th;
        }
    }

    public LazyStartJob(TaskContext context, SuspendBlock<? super TaskScope, ? super Resumable<? super Unit>, ? extends Object> block) {
        super(context, false);
        this.continuation = Continuations.create(block, this, (Resumable) this);
    }
}
