/*
 * Declares a Binder IPC interface with three calls: isReady, isShowingDialog and show. On the
 * service side, Stub turns incoming transaction codes into calls on a subclass and writes the
 * results back. On the client side, Proxy writes the interface token, sends a blocking
 * transaction, rethrows any remote exception and then reads the result. asInterface returns the
 * local Stub when caller and service share a process, and a Proxy otherwise.
 */
package com.taltelor.evolve.api;

public interface IModality extends android.os.IInterface
{
  /**
   * The interface token. Proxy writes it into every call, enforceInterface checks it on arrival,
   * and INTERFACE_TRANSACTION returns it, so both sides must use the same string.
   */
  public static final java.lang.String DESCRIPTOR = "com.taltelor.evolve.api.IModality";
  /** Default implementation for IModality. */
  public static class Default implements com.taltelor.evolve.api.IModality
  {
    @Override public boolean isReady() {
      return false;
    }
    @Override public boolean isShowingDialog() {
      return false;
    }
    @Override public void show() {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.taltelor.evolve.api.IModality
  {
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR is what lets queryLocalInterface find it in the
      // same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.taltelor.evolve.api.IModality interface,
     * generating a proxy if needed.
     */
    public static com.taltelor.evolve.api.IModality asInterface(android.os.IBinder obj)
    {
      // A null binder gives null; a same-process binder gives the Stub itself, whose calls run
      // directly without parceling; any other binder is wrapped in a Proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.taltelor.evolve.api.IModality))) {
        return ((com.taltelor.evolve.api.IModality)iin);
      }
      return new com.taltelor.evolve.api.IModality.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // Only codes in the call range carry an interface token; system codes such as
      // INTERFACE_TRANSACTION do not, so checking them would fail.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code)
      {
        case android.os.IBinder.INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_isReady:
        {
          boolean _result = this.isReady();
          // The no-exception marker must come before the result, because Proxy calls readException
          // before readInt.
          reply.writeNoException();
          // Booleans travel as the int 1 or 0, and Proxy treats any nonzero value as true.
          reply.writeInt(((_result)?(1):(0)));
          break;
        }
        case TRANSACTION_isShowingDialog:
        {
          boolean _result = this.isShowingDialog();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          break;
        }
        case TRANSACTION_show:
        {
          this.show();
          reply.writeNoException();
          break;
        }
        default:
        {
          // Unknown codes go to Binder, which handles its own system codes and returns false for
          // the rest.
          return super.onTransact(code, data, reply, flags);
        }
      }
      // Returning true tells the caller that the transaction was handled.
      return true;
    }
    static class Proxy implements com.taltelor.evolve.api.IModality
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public boolean isReady() throws android.os.RemoteException
      {
        // Both parcels come from a pool and are recycled in finally, even when transact or
        // readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A flags value of 0 makes this a blocking call that waits for the reply, not a one-way
          // call.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isReady, _data, _reply, 0);
          // If the remote method threw, this rethrows that exception here before any result is
          // read.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isShowingDialog() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isShowingDialog, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void show() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // show returns no value but still blocks and checks for a remote exception.
          boolean _status = mRemote.transact(Stub.TRANSACTION_show, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes are numbered in declaration order from FIRST_CALL_TRANSACTION, and caller and service
     * must agree on them.
     */
    static final int TRANSACTION_isReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_isShowingDialog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_show = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
  }
  public boolean isReady() throws android.os.RemoteException;
  public boolean isShowingDialog() throws android.os.RemoteException;
  public void show() throws android.os.RemoteException;
}
