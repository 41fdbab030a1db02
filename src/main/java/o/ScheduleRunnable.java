package o;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

/** One scheduled event: its backend decorates it, then it is stored and an upload is scheduled. */
final class ScheduleRunnable implements Runnable {
    private final ExecutorTaskRunner runner;
    private final TransportContext target;
    private final TransportScheduleCallback callback;
    private final EventInternal payload;

    ScheduleRunnable(ExecutorTaskRunner runner, TransportContext target, TransportScheduleCallback callback, EventInternal payload) {
        this.runner = runner;
        this.target = target;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            TransportBackend backend = runner.queue.get(target.getBackendName());
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", target.getBackendName());
                ExecutorTaskRunner.LOGGER.warning(message);
                callback.onSchedule(new IllegalArgumentException(message));
                return;
            }
            EventInternal decorated = backend.decorate(payload);
            runner.handler.runCriticalSection(() -> {
                runner.sink.persist(target, decorated);
                runner.dispatcher.schedule(target, 1);
                return null;
            });
            callback.onSchedule(null);
        } catch (Exception e) {
            ExecutorTaskRunner.LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }
}
