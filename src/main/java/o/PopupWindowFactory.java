/*
 * Shared Firebase component factory that creates a PopupWindowComponent from the CoreDependency
 * looked up in the container on each create call.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class PopupWindowFactory implements ComponentFactory {
    public static final PopupWindowFactory INSTANCE = new PopupWindowFactory();

    private PopupWindowFactory() {
    }

    @Override
    public final Object create(ComponentContainer lookup) {
        return new PopupWindowComponent(lookup.get(CoreDependency.class));
    }
}
