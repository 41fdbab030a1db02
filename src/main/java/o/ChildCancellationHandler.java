/*
 * Completion handler that, when fired through invoke or handle, tells its child task that the
 * parent was cancelled, passing the cause the child derives from the inherited job. Both paths do
 * the same work, and invoke also returns Unit for Kotlin function callers. job must be set before
 * either runs; when it is null, RuntimeChecks.throwUninitialized is called.
 */
package o;

import kotlin.Unit;

public final class ChildCancellationHandler extends CompletionNode {

    private CancellableTask<?> child;

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        JobImpl job = this.job;
        if (job == null) {
            RuntimeChecks.throwUninitialized("");
            job = null;
        }
        this.child.parentCancelled(this.child.getCancellationCause((JobHandle) job));
        return Unit.INSTANCE;
    }

    public ChildCancellationHandler(CancellableTask<?> child) {
        this.child = child;
    }

    @Override
    public final void handle(Throwable cause) {
        JobImpl job = this.job;
        if (job == null) {
            RuntimeChecks.throwUninitialized("");
            job = null;
        }
        this.child.parentCancelled(this.child.getCancellationCause((JobHandle) job));
    }
}
