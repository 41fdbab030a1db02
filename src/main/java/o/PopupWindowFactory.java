package o;

public final class PopupWindowFactory implements InstanceFactory {
    public static final PopupWindowFactory INSTANCE = new PopupWindowFactory();

    private PopupWindowFactory() {
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        // Builds a PopupWindowComponent from the CoreDependency in the lookup.
        return new PopupWindowComponent(lookup.get(CoreDependency.class));
    }
}
