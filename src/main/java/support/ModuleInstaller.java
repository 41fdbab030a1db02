/*
 * Starts installing the modules named in a ModuleInstallRequest and returns a Task that completes
 * with a ModuleInstallResponse.
 */
package support;

import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.Task;

public interface ModuleInstaller {
    Task<ModuleInstallResponse> installModules(ModuleInstallRequest installRequest);
}
