package o;

import android.content.Context;

import app.TypeDispatcher;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

final class VisionEventLoggerCache extends LazyInstanceMap {
    private VisionEventLoggerCache() {
    }

    /**
     * The argument must be a SettingsKey, or the cast throws ClassCastException. The logger gets
     * the ML Kit context, its SharedPrefManager and a TypeDispatcher over the key.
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
