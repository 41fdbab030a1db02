package support;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public interface ModuleInstaller {
    /**
     * Returns a task that completes with the install response.
     */
    TaskResult<ModuleInstallResponse> installModules(InstallRequest installRequest);
}
