/*
 * Bridges a module-install callback to a Task: the status and response go to
 * TaskUtil.setResultOrApiException, which completes the held TaskCompletionSource with the
 * response on success or fails it with an ApiException.
 */
package o;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import support.ModuleInstaller;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

final class ModuleInstallResultCallback extends ModuleInstallCallbacksBase {
    final TaskCompletionSource delegate;

    ModuleInstallResultCallback(ModuleInstaller installer, TaskCompletionSource holder) {
        super();
        this.delegate = holder;
    }

    @Override
    public final void onModuleInstall(Status status, ModuleInstallResponse moduleInstallResponse) {
        TaskUtil.setResultOrApiException(status, moduleInstallResponse, this.delegate);
    }
}
