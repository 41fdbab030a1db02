package o;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorTaskRunner implements EventScheduler {
    private final Executor executor;
    final BackendQueue queue;
    final TaskDispatcher dispatcher;
    final EventSink sink;
    final TaskHandler handler;
    /**
     * This logger is named after RuntimeHost, not after this class.
     */
    static final Logger LOGGER = Logger.getLogger(RuntimeHost.class.getName());

    @Injectable
    public ExecutorTaskRunner(Executor executor, BackendQueue queue, TaskDispatcher dispatcher, EventSink sink, TaskHandler handler) {
        this.executor = executor;
        this.queue = queue;
        this.dispatcher = dispatcher;
        this.sink = sink;
        this.handler = handler;
    }

    @Override
    public final void schedule(TransportTarget target, EventPayload payload, ScheduleCallback callback) {
        // Work never runs on the calling thread: this returns as soon as the runnable is handed to
        // the executor.
        this.executor.execute(new ScheduleRunnable(this, target, callback, payload));
    }
}
