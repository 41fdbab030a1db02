package o;

import android.content.Context;

final class ActionMenuItemFactory extends ObjectFactory {
    private ActionMenuItemFactory() {
    }

    /**
     * The argument must be a MenuItemSpec, or the cast throws ClassCastException. The item gets
     * the registry context, its ItemBinding and a ConfigAccessor over the spec.
     */
    @Override
    public final Object create(Object menu) {
        MenuItemSpec props = (MenuItemSpec) menu;
        ServiceRegistry registry = ServiceRegistry.getInstance();
        ConfigAccessor configAccessor = new ConfigAccessor(ServiceRegistry.getInstance().getContext(), props);
        String menuId = props.getMenuId();

        Context context = registry.getContext();
        ItemBinding binding = registry.get(ItemBinding.class);
        return new ActionMenuItem(context, binding, configAccessor, menuId);
    }
}
