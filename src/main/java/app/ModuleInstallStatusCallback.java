/*
 * Binder-style callback interface that receives Google Play services module-install status
 * updates.
 */
package app;

import android.os.IInterface;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public interface ModuleInstallStatusCallback extends IInterface {
    void onStatusUpdate(ModuleInstallStatusUpdate moduleInstallStatusUpdate);
}
