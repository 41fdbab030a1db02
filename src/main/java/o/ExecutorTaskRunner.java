/*
 * Implements the datatransport Scheduler by handing each schedule request to an injected executor
 * instead of doing the work on the caller's thread. The schedule call only packs this runner, the
 * transport context, the callback and the event into a ScheduleRunnable. The package-visible
 * registry, work scheduler, event store and synchronization guard fields stay reachable through
 * that runner reference. The shared static logger is named after TransportRuntime's class.
 */
package o;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.concurrent.Executor;
import java.util.logging.Logger;
import javax.inject.Inject;

public final class ExecutorTaskRunner implements Scheduler {
    private final Executor executor;
    final BackendRegistry queue;
    final WorkScheduler dispatcher;
    final EventStore sink;
    final SynchronizationGuard handler;
    static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    @Inject
    public ExecutorTaskRunner(Executor executor, BackendRegistry queue, WorkScheduler dispatcher, EventStore sink, SynchronizationGuard handler) {
        this.executor = executor;
        this.queue = queue;
        this.dispatcher = dispatcher;
        this.sink = sink;
        this.handler = handler;
    }

    @Override
    public final void schedule(TransportContext target, EventInternal payload, TransportScheduleCallback callback) {
        // Returns before the event is handled, so anything that goes wrong while running it
        // happens on the executor's thread and is not thrown from this call.
        this.executor.execute(new ScheduleRunnable(this, target, callback, payload));
    }
}
