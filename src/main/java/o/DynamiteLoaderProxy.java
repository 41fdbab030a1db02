/*
 * Client-side Binder proxy that marshals calls to a remote service named by the interface
 * descriptor handed to the base class. Every method follows one pattern.
 * obtainAndWriteInterfaceToken supplies a request Parcel with the token already written, and the
 * arguments are written in a fixed order. transactAndReadException sends the parcel with a
 * per-method integer and returns the reply Parcel. The result is then read from the reply before
 * the reply is recycled. Each result is either an int or a binder that Stub.asInterface turns into
 * an IObjectWrapper.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderProxy extends BaseBinderProxy implements IInterface {
    public DynamiteLoaderProxy(IBinder iBinder) {
        // The descriptor string must match the one the remote side expects for this interface.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final IObjectWrapper createModule(IObjectWrapper iObjectWrapper, String str, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The order of these writes is the wire format: the remote side reads the parcel
        // sequentially, so reordering or adding writes breaks the call unless the service changes
        // in the same way.
        ParcelWriter.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        ParcelWriter.writeStrongInterface(parcel, iObjectWrapper2);
        // The variable is reassigned to the reply, so the read and the recycle below act on the
        // reply parcel, not on the request.
        parcel = transactAndReadException(8, parcel);
        // readStrongBinder can yield null, and the AIDL asInterface then returns null, so callers
        // may receive a null wrapper.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public final IObjectWrapper createModuleWithLong(IObjectWrapper iObjectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        ParcelWriter.writeBoolean(parcel, z);
        parcel.writeLong(j);
        parcel = transactAndReadException(7, parcel);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public final int getModuleVersion(IObjectWrapper iObjectWrapper, String str, boolean z) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        ParcelWriter.writeBoolean(parcel, z);
        parcel = transactAndReadException(3, parcel);
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    public final int getRemoteVersion(IObjectWrapper iObjectWrapper, String str, boolean z) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        ParcelWriter.writeBoolean(parcel, z);
        parcel = transactAndReadException(5, parcel);
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    public final IObjectWrapper loadModule(IObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        parcel = transactAndReadException(2, parcel);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public final int getVersion() throws RemoteException {
        // No arguments follow the token, so the freshly obtained request goes straight into the
        // transaction.
        Parcel reply = transactAndReadException(6, obtainAndWriteInterfaceToken());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    public final IObjectWrapper createModuleContext(IObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        parcel = transactAndReadException(4, parcel);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
