/*
 * A Dagger Factory that builds a JobInfoScheduler as the WorkScheduler. It pulls the Context,
 * EventStore and SchedulerConfig from their providers each time get is called.
 */
package app;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

import android.content.Context;

public final class TabProvider implements Factory<WorkScheduler> {
    private final Provider<Context> context;
    private final Provider<EventStore> settings;
    private final Provider<SchedulerConfig> tabFactory;
    private final Provider<Clock> labels;

    @Override
    public final WorkScheduler get() {
        Context context = this.context.get();
        EventStore settings = this.settings.get();
        SchedulerConfig tabFactory = this.tabFactory.get();
        // Resolved, but not passed to the store.
        this.labels.get();
        WorkScheduler store = new JobInfoScheduler(context, settings, tabFactory);
        return store;
    }

    /**
     * The providers are only stored, not called, so nothing is resolved until get runs.
     */
    public TabProvider(Provider<Context> contextSource, Provider<EventStore> settingsSource, Provider<SchedulerConfig> factorySource, Provider<Clock> labelsSource) {
        this.context = contextSource;
        this.settings = settingsSource;
        this.tabFactory = factorySource;
        this.labels = labelsSource;
    }
}
