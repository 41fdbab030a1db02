/*
 * Shared Firebase component factory that, on each create call, builds a ClickListenerComponent
 * wired to the CoreDependency resolved from the component container.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.vision.text.internal.TextRegistrar;

public final class ClickListenerFactory implements ComponentFactory {
    public static final ClickListenerFactory INSTANCE = new ClickListenerFactory();

    private ClickListenerFactory() {
    }

    @Override
    public final Object create(ComponentContainer lookup) {
        int i = TextRegistrar.RemoteActionCompatParcelizer;
        return new ClickListenerComponent(lookup.get(CoreDependency.class));
    }
}
