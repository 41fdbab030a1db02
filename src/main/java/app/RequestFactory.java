package app;

import android.content.Context;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import o.SettingsKey;
import o.UsageLogger;

public final class RequestFactory extends LazyInstanceMap {

    private RequestFactory() {
    }

    @Override
    public final Object create(Object obj) {
        // The argument must be a SettingsKey or this throws ClassCastException; each call builds
        // a new UsageLogger named after the key.
        SettingsKey config = (SettingsKey) obj;
        MlKitContext components = MlKitContext.getInstance();
        TypeDispatcher binding = new TypeDispatcher(MlKitContext.getInstance().getApplicationContext(), config);
        String transaction = config.getName();
        Context context = components.getApplicationContext();
        SharedPrefManager service = components.get(SharedPrefManager.class);
        return new UsageLogger(context, service, binding, transaction);
    }

    // Lets code outside this class create an instance.
    public RequestFactory(FactoryAccess access) {
    }
}
