package o;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

/** The four module-install outcomes the service reports back through the callback binder. */
public interface ModuleInstallCallbacksContract extends app.ModuleInstallCallback {
    void onStatus(Status status);

    void onModuleInstallIntent(Status status, ModuleInstallIntentResponse response);

    void onModuleInstall(Status status, ModuleInstallResponse response);

    void onModuleAvailability(Status status, ModuleAvailabilityResponse response);
}
