/*
 * Firebase component factory that ignores the container and returns the object given at
 * construction on every create call.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class ConstantProvider implements ComponentFactory {
    private final Object value;

    ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public final Object create(ComponentContainer registry) {
        return this.value;
    }
}
