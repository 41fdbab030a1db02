package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Play services' binder proxy base (internal.common.zza) under the names its proxies call. */
public class BaseBinderProxy extends com.google.android.gms.internal.common.zza {
    protected BaseBinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** A request parcel that already carries the interface descriptor. */
    protected final Parcel obtainAndWriteInterfaceToken() {
        return zza();
    }

    /** Sends the request, recycles it, and returns the reply after reading its exception header. */
    protected final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        return zzB(code, data);
    }
}
