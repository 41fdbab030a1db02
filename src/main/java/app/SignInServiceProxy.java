package app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.signin.internal.zai;

public final class SignInServiceProxy extends InterfaceProxy implements IInterface {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void requestSignIn(zai request, SignInCallbacks signInCallbacks) {
        Parcel parcel = obtainRequestParcel();
        ParcelWriter.writeParcelable(parcel, request);
        ParcelWriter.writeInterface(parcel, signInCallbacks);
        // The request is written before the callbacks, so the receiving side must read them in
        // that order.
        transactWithReply(12, parcel);
    }
}
