package o;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Each get builds a new DeliveryWorker, fetching every dependency from its source at that moment.
 */
public final class UploaderFactory implements Factory<Uploader> {
    public UploaderFactory(Provider<Context> contextProvider, Provider<BackendRegistry> rstringProvider, Provider<EventStore> displayProvider, Provider<WorkScheduler> tabProvider, Provider<Executor> executorProvider, Provider<SynchronizationGuard> iconProvider, Provider<Clock> textProvider) {
        this.contextProvider = contextProvider;
        this.rstringProvider = rstringProvider;
        this.displayProvider = displayProvider;
        this.tabProvider = tabProvider;
        this.executorProvider = executorProvider;
        this.iconProvider = iconProvider;
        this.textProvider = textProvider;
    }

    @Override
    public final Uploader get() {
        // The sources are read in the DeliveryWorker constructor's parameter order. Reordering the
        // arguments would pass dependencies into the wrong slots.
        return new Uploader(this.contextProvider.get(), this.rstringProvider.get(), this.displayProvider.get(), this.tabProvider.get(), this.executorProvider.get(), this.iconProvider.get(), this.textProvider.get());
    }

    private final Provider<Context> contextProvider;
    private final Provider<BackendRegistry> rstringProvider;
    private final Provider<EventStore> displayProvider;
    private final Provider<WorkScheduler> tabProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<SynchronizationGuard> iconProvider;
    private final Provider<Clock> textProvider;
}
