/*
 * Stateless singleton factory that ignores the lookup container and returns a new CommonComponent
 * on each create call.
 */
package o;

import com.google.mlkit.common.internal.CommonComponentRegistrar;

public final class CommonComponentFactory implements InstanceFactory {
    public static final CommonComponentFactory INSTANCE = new CommonComponentFactory();

    @Override // o.InstanceFactory
    public final Object create(ComponentLookup container) {
        int registrarState = CommonComponentRegistrar.onTransact;
        return new CommonComponent();
    }

    /**
     * Private so INSTANCE stays the only instance.
     */
    private CommonComponentFactory() {
    }
}
