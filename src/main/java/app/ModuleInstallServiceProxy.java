/*
 * Client-side Binder proxy for the Google Play services module install interface. Each method gets
 * a request parcel from the base proxy, writes its arguments into it in a fixed order and sends it
 * under its own transaction code, with no result handed back to the caller.
 */
package app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import o.ParcelHelper;
import support.TransactingProxy;

public final class ModuleInstallServiceProxy extends TransactingProxy implements IInterface {
    public ModuleInstallServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface this proxy talks to.
        super(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    }

    public final void invokeWithCallback(ModuleInstallCallback callback, ModuleInstallListener listener) {
        Parcel parcel = obtainRequestParcel();
        // The order of writes must match the order in which the remote side reads the arguments
        // for this transaction code.
        ParcelHelper.writeBinder(parcel, callback);
        ParcelHelper.writeBinder(parcel, listener);
        transactWithReply(6, parcel);
    }

    public final void invokeFeatureRequest(ModuleInstallResultCallback resultCallback, ApiFeatureRequest apiFeatureRequest, ModuleInstallListener listener) {
        Parcel parcel = obtainRequestParcel();
        ParcelHelper.writeBinder(parcel, resultCallback);
        // The request is written as a Parcelable between the two binders, so the callback comes
        // first and the listener last.
        ParcelHelper.writeParcelable(parcel, apiFeatureRequest);
        ParcelHelper.writeBinder(parcel, listener);
        transactWithReply(2, parcel);
    }
}
