/*
 * Defines a one-method binder callback that carries a single string back to a caller across
 * processes. A holder of a Proxy calls onResult, which writes the interface token and the string
 * under TRANSACTION_onResult. The receiving Stub checks the token in onTransact and passes the
 * string to its own onResult implementation. asInterface picks between the in-process object and a
 * new Proxy, so DESCRIPTOR and the transaction code must match on both ends.
 */
package com.honeywell.osservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOSCallback extends IInterface {

    void onResult(String key) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IOSCallback {
        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.honeywell.osservice.IOSCallback interface,
         * generating a proxy if needed.
         */
        public static IOSCallback asInterface(IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            // When the binder lives in this process this returns the object itself, so calls skip
            // parceling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IOSCallback))) {
                return ((IOSCallback)iin);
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
                case TRANSACTION_onResult: {
                    // Throws SecurityException if the caller's token does not match DESCRIPTOR,
                    // which the proxy supplies through writeInterfaceToken.
                    data.enforceInterface(DESCRIPTOR);
                    this.onResult(data.readString());
                    reply.writeNoException();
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


        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        private static final String DESCRIPTOR = "com.honeywell.osservice.IOSCallback";

        static class Proxy implements IOSCallback {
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
            public void onResult(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    // Flags 0 make this a blocking two-way call, and readException then rethrows
                    // any exception the remote onResult wrote into the reply.
                    mRemote.transact(Stub.TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
