package o;

/**
 * Builds a CallbackAdapter from the click listener and auxiliary dependency in the lookup.
 */
public final class CallbackAdapterFactory implements InstanceFactory {
    public static final CallbackAdapterFactory INSTANCE = new CallbackAdapterFactory();

    private CallbackAdapterFactory() {
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        return new CallbackAdapter(lookup.get(ClickListenerComponent.class), lookup.get(AuxiliaryDependency.class));
    }
}
