/*
 * Defines the binder contract through which a client asks a remote service to run a keyed
 * operation and get an int back, passing along an IOSCallback the service may use to report
 * results. The Proxy writes the interface token, the key string and the callback's binder (or
 * null) under TRANSACTION_execute. The Stub's onTransact reads them in the same order, rebuilds
 * the callback with IOSCallback.Stub.asInterface, calls execute and writes the int after the
 * no-exception marker. Read and write order in the two classes must match exactly.
 */
package com.honeywell.osservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOSCommonService extends IInterface {

    /**
     * @param key method key
     * @param callback callback to send result
     */
    int execute(String key, IOSCallback callback) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IOSCommonService {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.honeywell.osservice.IOSCommonService interface,
         * generating a proxy if needed.
         */
        public static IOSCommonService asInterface(IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IOSCommonService))) {
                return ((IOSCommonService)iin);
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_execute: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    IOSCallback _arg1;
                    // A null binder yields a null callback, because asInterface returns null for
                    // null. A binder from another process becomes an IOSCallback proxy.
                    _arg1 = IOSCallback.Stub.asInterface(data.readStrongBinder());
                    int _result = this.execute(_arg0, _arg1);
                    // The no-exception header must come before the result, since the proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }


        static final int TRANSACTION_execute = (IBinder.FIRST_CALL_TRANSACTION + 0);

        private static final String DESCRIPTOR = "com.honeywell.osservice.IOSCommonService";

        static class Proxy implements IOSCommonService {
            private IBinder mRemote;
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int execute(String key, IOSCallback callback) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    // Sends the callback's binder rather than the object, so the service can call
                    // back into this process. A null callback is sent as a null binder.
                    _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_execute, _data, _reply, 0);
                    _reply.readException();
                    // Reached only when readException found no error, so _result is always set
                    // before the finally block recycles both parcels.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }
    }
}
