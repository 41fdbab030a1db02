/*
 * Bundles seven collaborators received through the constructor marked InjectConstructor. The
 * executor is public and the other six are package-visible, so classes in this package can reach
 * them directly.
 */
package app;

import android.content.Context;

import core.BackendSelector;
import core.EventRepository;
import core.RetryScheduler;
import core.SyncGuard;
import core.TimeSource;

import java.util.concurrent.Executor;

public final class UploadRunner {
    final SyncGuard syncGuard;
    public final Executor executor;
    final RetryScheduler retryScheduler;
    final BackendSelector backendSelector;
    final EventRepository eventRepository;
    final Context context;
    final TimeSource timeSource;

    /**
     * Each argument is stored unchanged in its matching field, and no argument is checked for
     * null.
     */
    @InjectConstructor
    public UploadRunner(Context context, BackendSelector backendSelector, EventRepository eventRepository, RetryScheduler retryScheduler, Executor executor, SyncGuard syncGuard, TimeSource timeSource) {
        this.context = context;
        this.backendSelector = backendSelector;
        this.eventRepository = eventRepository;
        this.retryScheduler = retryScheduler;
        this.executor = executor;
        this.syncGuard = syncGuard;
        this.timeSource = timeSource;
    }
}
