package o;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Each get builds a new DeliveryWorker, fetching every dependency from its source at that moment.
 */
public final class KeyShortcutFactory implements InstanceFactory<DeliveryWorker> {
    public KeyShortcutFactory(InstanceSource<Context> contextProvider, InstanceSource<ServiceRegistry> rstringProvider, InstanceSource<RequestSource> displayProvider, InstanceSource<ResponseProcessor> tabProvider, InstanceSource<Executor> executorProvider, InstanceSource<FailureHandler> iconProvider, InstanceSource<TimeSource> textProvider) {
        this.contextProvider = contextProvider;
        this.rstringProvider = rstringProvider;
        this.displayProvider = displayProvider;
        this.tabProvider = tabProvider;
        this.executorProvider = executorProvider;
        this.iconProvider = iconProvider;
        this.textProvider = textProvider;
    }

    @Override
    public final Object get() {
        // The sources are read in the DeliveryWorker constructor's parameter order. Reordering the
        // arguments would pass dependencies into the wrong slots.
        return new DeliveryWorker(this.contextProvider.get(), this.rstringProvider.get(), this.displayProvider.get(), this.tabProvider.get(), this.executorProvider.get(), this.iconProvider.get(), this.textProvider.get());
    }

    private final InstanceSource<Context> contextProvider;
    private final InstanceSource<ServiceRegistry> rstringProvider;
    private final InstanceSource<RequestSource> displayProvider;
    private final InstanceSource<ResponseProcessor> tabProvider;
    private final InstanceSource<Executor> executorProvider;
    private final InstanceSource<FailureHandler> iconProvider;
    private final InstanceSource<TimeSource> textProvider;
}
