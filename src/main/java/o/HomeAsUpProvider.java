package o;

import java.util.concurrent.Executor;

/**
 * Holds sources rather than values, so nothing is resolved until get is called.
 */
public final class HomeAsUpProvider implements DependencyFactory<ActionDependencies> {
    private final DependencySource<Executor> executorFactory;
    private final DependencySource<HomeEnabledFlag> homeEnabledFactory;
    private final DependencySource<TabState> tabFactory;
    private final DependencySource<IconState> iconFactory;

    public HomeAsUpProvider(DependencySource<Executor> executorFactory, DependencySource<HomeEnabledFlag> homeEnabledFactory, DependencySource<TabState> tabFactory, DependencySource<IconState> iconFactory) {
        this.executorFactory = executorFactory;
        this.homeEnabledFactory = homeEnabledFactory;
        this.tabFactory = tabFactory;
        this.iconFactory = iconFactory;
    }

    @Override
    public final ActionDependencies get() {
        // Every call invokes get on all four sources, in this order, and builds a new
        // ActionDependencies; nothing is cached here.
        return new ActionDependencies(this.executorFactory.get(), this.homeEnabledFactory.get(), this.tabFactory.get(), this.iconFactory.get());
    }
}
