package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class EmptyValueComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer token) {
        // The token is ignored, and the same empty value is always returned.
        return EmptyValue.instance();
    }

    /**
     * There is a single shared instance, and the constructor is private.
     */
    public static final EmptyValueComponentFactory INSTANCE = new EmptyValueComponentFactory();
    private EmptyValueComponentFactory() {}
}
