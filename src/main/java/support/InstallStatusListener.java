/*
 * Callback that receives a ModuleInstallStatusUpdate through onUpdate.
 */
package support;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public interface InstallStatusListener {
    void onUpdate(ModuleInstallStatusUpdate moduleInstallStatusUpdate);
}
