/*
 * Client-side Binder proxy for the IDynamiteLoaderV2 interface. Its two calls take the same
 * arguments and differ only in transaction code. Each writes two object wrappers as binders, with
 * a string and an int between them, then transacts. It returns the reply's strong binder as an
 * IObjectWrapper after recycling the reply.
 */
package support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import o.ParcelHelper;

public final class DynamiteLoaderV2Proxy extends BinderProxy implements IInterface {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper loadModuleV3(IObjectWrapper iObjectWrapper, String str, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The remote side reads arguments in this exact order: wrapper, string, int, wrapper.
        // Reordering these writes would misalign every field.
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper2);
        // Code 3 here, against code 2 in loadModuleV2, is the only difference between the two
        // methods.
        Parcel transactAndReadException = transactAndReadException(3, obtainParcel);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(transactAndReadException.readStrongBinder());
        // The binder is read before recycle, since the reply parcel cannot be used afterwards.
        transactAndReadException.recycle();
        return wrapper;
    }

    public final IObjectWrapper loadModuleV2(IObjectWrapper iObjectWrapper, String str, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper2);
        Parcel transactAndReadException = transactAndReadException(2, obtainParcel);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(transactAndReadException.readStrongBinder());
        // Same recycle order as above: the strong binder is taken out first.
        transactAndReadException.recycle();
        return wrapper;
    }
}
