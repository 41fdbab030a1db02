package o;

import android.content.Context;

import app.TypeDispatcher;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

final class ActionMenuItemFactory extends LazyInstanceMap {
    private ActionMenuItemFactory() {
    }

    /**
     * The argument must be a MenuItemSpec, or the cast throws ClassCastException. The item gets
     * the registry context, its ItemBinding and a ConfigAccessor over the spec.
     */
    @Override
    public final Object create(Object menu) {
        SettingsKey props = (SettingsKey) menu;
        MlKitContext registry = MlKitContext.getInstance();
        TypeDispatcher configAccessor = new TypeDispatcher(MlKitContext.getInstance().getApplicationContext(), props);
        String menuId = props.getName();

        Context context = registry.getApplicationContext();
        SharedPrefManager binding = registry.get(SharedPrefManager.class);
        return new VisionEventLogger(context, binding, configAccessor, menuId);
    }
}
