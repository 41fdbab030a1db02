/*
 * Shared Firebase component factory that builds a CallbackAdapter from the ClickListenerComponent
 * and AuxiliaryDependency resolved from the container on each create call.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class CallbackAdapterFactory implements ComponentFactory {
    public static final CallbackAdapterFactory INSTANCE = new CallbackAdapterFactory();

    private CallbackAdapterFactory() {
    }

    @Override
    public final Object create(ComponentContainer lookup) {
        return new CallbackAdapter(lookup.get(ClickListenerComponent.class), lookup.get(AuxiliaryDependency.class));
    }
}
