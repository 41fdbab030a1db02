package o;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import javax.inject.Provider;

import java.util.concurrent.Executor;

/**
 * Holds sources rather than values, so nothing is resolved until get is called.
 */
public final class WorkInitializerFactory implements Factory<WorkInitializer> {
    private final Provider<Executor> executorFactory;
    private final Provider<EventStore> homeEnabledFactory;
    private final Provider<WorkScheduler> tabFactory;
    private final Provider<SynchronizationGuard> iconFactory;

    public WorkInitializerFactory(Provider<Executor> executorFactory, Provider<EventStore> homeEnabledFactory, Provider<WorkScheduler> tabFactory, Provider<SynchronizationGuard> iconFactory) {
        this.executorFactory = executorFactory;
        this.homeEnabledFactory = homeEnabledFactory;
        this.tabFactory = tabFactory;
        this.iconFactory = iconFactory;
    }

    @Override
    public final WorkInitializer get() {
        // Every call invokes get on all four sources, in this order, and builds a new
        // ActionDependencies; nothing is cached here.
        return WorkInitializer_Factory.newInstance(this.executorFactory.get(), this.homeEnabledFactory.get(), this.tabFactory.get(), this.iconFactory.get());
    }
}
