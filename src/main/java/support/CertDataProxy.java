/*
 * Client-side Binder proxy for the ICertData interface, pairing with CertDataStub, which answers
 * the same transaction codes. Each call sends a request parcel with a fixed code and reads one
 * value from the reply. Code 2 returns an int, and code 1 returns a strong binder wrapped as an
 * IObjectWrapper.
 */
package support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertDataProxy extends BinderProxy implements CertData {
    CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel transactAndReadException = transactAndReadException(2, obtainParcel());
        int readInt = transactAndReadException.readInt();
        // The int is copied out before the reply is recycled, because the parcel must not be read
        // after recycle.
        transactAndReadException.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper getWrapper() throws RemoteException {
        Parcel transactAndReadException = transactAndReadException(1, obtainParcel());
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return wrapper;
    }
}
