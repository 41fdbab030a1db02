package app;

import android.content.Context;

public final class TabProvider implements InstanceFactory<TabStore> {
    private final InstanceSource<Context> context;
    private final InstanceSource<TabSettings> settings;
    private final InstanceSource<TabFactory> tabFactory;
    private final InstanceSource<TabLabels> labels;

    /**
     * Each call builds a new DefaultTabStore. Sources resolve in this fixed order, labels
     * included, so any side effect of resolving labels happens before the store exists.
     */
    @Override
    public final Object get() {
        Context context = this.context.get();
        TabSettings settings = this.settings.get();
        TabFactory tabFactory = this.tabFactory.get();
        // Resolved, but not passed to the store.
        this.labels.get();
        TabStore store = new DefaultTabStore(context, settings, tabFactory);
        return store;
    }

    public TabProvider(InstanceSource<Context> contextSource, InstanceSource<TabSettings> settingsSource, InstanceSource<TabFactory> factorySource, InstanceSource<TabLabels> labelsSource) {
        this.context = contextSource;
        this.settings = settingsSource;
        this.tabFactory = factorySource;
        this.labels = labelsSource;
    }
}
