/*
 * Server side of the ICertData Binder interface. Subclasses supply getVersion and getWrapper, and
 * handleTransact routes incoming codes 1 and 2 to them, writing replies in the layout
 * CertDataProxy reads.
 */
package support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.BinderStub;
import o.ParcelHelper;

public abstract class CertDataStub extends BinderStub implements CertData {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    /**
     * When the binder lives in this process and implements CertData, the local object is returned
     * directly and no parceling happens; otherwise the binder is wrapped in a CertDataProxy.
     */
    public static CertData asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (queryLocalInterface instanceof CertData) {
            return (CertData) queryLocalInterface;
        }
        return new CertDataProxy(iBinder);
    }

    @Override
    public final boolean handleTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            IObjectWrapper wrapper = getWrapper();
            parcel2.writeNoException();
            ParcelHelper.writeBinder(parcel2, wrapper);
        } else if (i != 2) {
            return false;
        } else {
            int version = getVersion();
            parcel2.writeNoException();
            parcel2.writeInt(version);
        }
        return true;
    }
}
