package o;
import app.ParcelReader;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

/**
 * Binder stub that decodes incoming calls by transaction code and forwards each to its callback.
 */
public abstract class ModuleInstallCallbacksStub extends app.BinderStub implements ModuleInstallCallbacksContract {
    public ModuleInstallCallbacksStub() {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
    }

    @Override // o.BaseBinderStub
    public final boolean handleTransact(int code, Parcel parcel, Parcel reply, int flags) {
        // Codes: 1 availability, 2 install, 3 install intent, 4 status only. Any other code
        // returns false, meaning the call is not handled here.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        return false;
                    }
                    // In every branch the Status is read first, then any response, matching the
                    // order written. finishRead runs before the callback is invoked.
                    Status status = ParcelReader.readTyped(parcel, Status.CREATOR);
                    ParcelReader.finishRead(parcel);
                    onStatus(status);
                } else {
                    Status status = ParcelReader.readTyped(parcel, Status.CREATOR);
                    ModuleInstallIntentResponse moduleInstallIntentResponse = ParcelReader.readTyped(parcel, ModuleInstallIntentResponse.CREATOR);
                    ParcelReader.finishRead(parcel);
                    onModuleInstallIntent(status, moduleInstallIntentResponse);
                }
            } else {
                Status status = ParcelReader.readTyped(parcel, Status.CREATOR);
                ModuleInstallResponse moduleInstallResponse = ParcelReader.readTyped(parcel, ModuleInstallResponse.CREATOR);
                ParcelReader.finishRead(parcel);
                onModuleInstall(status, moduleInstallResponse);
            }
        } else {
            Status status = ParcelReader.readTyped(parcel, Status.CREATOR);
            ModuleAvailabilityResponse moduleAvailabilityResponse = ParcelReader.readTyped(parcel, ModuleAvailabilityResponse.CREATOR);
            ParcelReader.finishRead(parcel);
            onModuleAvailability(status, moduleAvailabilityResponse);
        }
        return true;
    }
}
