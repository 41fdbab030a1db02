/*
 * Client-side binder proxy bound to the sign-in service descriptor that sends sign-in requests as
 * transaction code 12.
 */
package app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.signin.internal.zai;

import o.ParcelHelper;
import support.TransactingProxy;

public final class SignInServiceProxy extends TransactingProxy implements IInterface {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void requestSignIn(zai request, SignInCallbacks signInCallbacks) {
        // The request is written before the callbacks binder, so the parcel carries them in that
        // order.
        Parcel parcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeBinder(parcel, signInCallbacks);
        transactWithReply(12, parcel);
    }
}
