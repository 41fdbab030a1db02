/*
 * Resumes a suspended continuation with a result in one of three ways: directly, through its
 * dispatcher, or inline on the current thread's event loop. resumeCancellableWith turns the result
 * and an optional cancellation callback into one state object. A DispatchedResumable whose
 * dispatcher needs the work gets that state before it is dispatched. Otherwise the delegate runs
 * on the calling thread inside the event loop's use count, its thread context is restored
 * afterwards, and tasks queued meanwhile are drained.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class CoroutineSupport
{
    private static final NamedSymbol UNDEFINED;
    public static final NamedSymbol REUSABLE_CLAIMED;
    
    public static final NamedSymbol getUndefined() {
        return CoroutineSupport.UNDEFINED;
    }
    
    public static void resumeCancellable(final Resumable resumable, final Object o) {
        resumeCancellableWith(resumable, o, null);
    }
    
    public static final <T> void resumeCancellableWith(final Resumable<? super T> resumable, final Object o, final UnaryCallback<? super Throwable, Unit> callback) {
        // A plain continuation has no dispatcher, so the raw result goes straight to resumeWith
        // and no state is built.
        if (!(resumable instanceof DispatchedResumable)) {
            resumable.resumeWith(o);
            return;
        }
        final DispatchedResumable dispatched = (DispatchedResumable)resumable;
        final Object state = ResultStates.toState(o, callback);
        // The state and resume mode 1 are stored on the task before it is handed to the
        // dispatcher, so the runnable finds them when it later runs.
        if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
            dispatched.pendingState = state;
            dispatched.resumeMode = 1;
            dispatched.dispatcher.dispatch(dispatched.getContext(), (Runnable)dispatched);
            return;
        }
        DispatchGuard.check();
        final EventLoops eventLoops = EventLoops.INSTANCE;
        final EventLoop eventLoop = EventLoops.current();
        // The event loop is already busy: queue the task instead of running it inline.
        if (eventLoop.useCount >= 4294967296L) {
            dispatched.pendingState = state;
            dispatched.resumeMode = 1;
            final QueuedTask task = (QueuedTask)dispatched;
            TaskQueue queue = eventLoop.queue;
            if (queue == null) {
                queue = new TaskQueue<>();
                eventLoop.queue = queue;
            }
            queue.add(task);
            return;
        }
        final QueuedTask task = (QueuedTask)dispatched;
        // Adding 2^32 marks an inline run in progress, so a nested resume on this thread fails the
        // check above and is queued instead; decrementUseCount(true) releases it on every exit.
        eventLoop.useCount += 4294967296L;
        try {
            final JobHandle job = (JobHandle)dispatched.getContext().get((TaskContext.Key)JobHandle.KEY);
            // An inactive job means the continuation was cancelled. The state's callback, if it
            // carries one, is told first. The continuation then resumes with a failure wrapping
            // the job's cancellation exception instead of the result.
            if (job != null && !job.isActive()) {
                final CancellationException cancellation = job.cancellationException();
                if (state instanceof CancellableState) {
                    ((CancellableState)state).onCancellation.invoke(cancellation);
                }
                final Resumable target = (Resumable)dispatched;
                final Outcome.Factory factory = Outcome.FACTORY;
                Checks.checkParameter(cancellation, "");
                target.resumeWith(Outcome.wrap(new Outcome.Failure(cancellation)));
            }
            else {
                final Resumable delegate = dispatched.delegate;
                final Object contextState = dispatched.contextState;
                final TaskContext context = delegate.getContext();
                final Object previous = ThreadContextState.enter(context, contextState);
                UndispatchedMarker marker;
                // A marker is looked up only when enter reports a real prior state; with NONE
                // there is nothing to hand over.
                if (previous != ThreadContextState.NONE) {
                    marker = UndispatchedSupport.find(delegate, context, previous);
                }
                else {
                    marker = null;
                }
                try {
                    dispatched.delegate.resumeWith(o);
                    final Unit instance = Unit.INSTANCE;
                }
                catch (Throwable t) {
                    // With a marker, the restore runs only while its saved state is still set, and
                    // clearing it first stops that state being restored a second time.
                    if (marker != null) {
                        if (marker.savedState.get() != null) {
                            marker.savedState.set(null);
                            ThreadContextState.restore(context, previous);
                        }
                    }
                    else {
                        ThreadContextState.restore(context, previous);
                    }
                    throw t;
                }
                if (marker != null) {
                    if (marker.savedState.get() != null) {
                        marker.savedState.set(null);
                        ThreadContextState.restore(context, previous);
                    }
                }
                else {
                    ThreadContextState.restore(context, previous);
                }
            }
            // Run whatever got queued while this task was executing.
            while (true) {
                final TaskQueue pending = eventLoop.queue;
                if (pending == null) {
                    break;
                }
                final QueuedTask next = (QueuedTask)pending.poll();
                if (next == null) {
                    break;
                }
                next.run();
            }
        }
        catch (Throwable t) {
            try {
                task.handleFatal(t, null);
            }
            catch (Throwable t2) {
                eventLoop.decrementUseCount(true);
                throw t2;
            }
        }
        eventLoop.decrementUseCount(true);
    }
    
    static {
        UNDEFINED = new NamedSymbol("UNDEFINED");
        REUSABLE_CLAIMED = new NamedSymbol("REUSABLE_CLAIMED");
    }
}
