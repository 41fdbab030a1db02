/*
 * Binder stub that receives module-install status updates under the interface descriptor given to
 * super. Transaction code 1 carries one ModuleInstallStatusUpdate, which is unparcelled and passed
 * to onStatusUpdate.
 */
package app;

import android.os.Parcel;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public abstract class ModuleInstallStatusListenerStub extends BinderStub implements ModuleInstallStatusCallback {
  public ModuleInstallStatusListenerStub() {
    super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallStatusListener");
  }

  @Override
  public final boolean handleTransact(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      ModuleInstallStatusUpdate moduleInstallStatusUpdate = ParcelReader.readTyped(data, ModuleInstallStatusUpdate.CREATOR);
      ParcelReader.finishReading(data);
      onStatusUpdate(moduleInstallStatusUpdate);
      return true;
    }
    // Any other code returns false, so the transaction is reported as not handled.
    return false;
  }
}
