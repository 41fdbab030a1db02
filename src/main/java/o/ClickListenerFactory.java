package o;

import com.google.mlkit.vision.text.internal.TextRegistrar;

/**
 * Builds a ClickListenerComponent from the CoreDependency in the lookup.
 */
public final class ClickListenerFactory implements InstanceFactory {
    public static final ClickListenerFactory INSTANCE = new ClickListenerFactory();

    private ClickListenerFactory() {
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        int i = TextRegistrar.RemoteActionCompatParcelizer;
        return new ClickListenerComponent(lookup.get(CoreDependency.class));
    }
}
