package o;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

/**
 * Passes the module install outcome on to the task holder.
 */
final class ModuleInstallResultCallback extends ModuleInstallCallbackStub {
    final TaskResultHolder delegate;

    /**
     * The installer is not kept; only the holder is used.
     */
    ModuleInstallResultCallback(ModuleInstaller installer, TaskResultHolder holder) {
        super();
        this.delegate = holder;
    }

    @Override
    public final void onModuleInstallResponse(Status status, ModuleInstallResponse moduleInstallResponse) {
        TaskResults.setResultOrError(status, moduleInstallResponse, this.delegate);
    }
}
