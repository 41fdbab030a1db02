/*
 * Base for Binder clients that send requests to a remote object under a fixed interface
 * descriptor. Callers get a parcel from obtainRequestParcel, which writes the descriptor token
 * first, and fill it. They then pass it to transactWithReply or transactOneway, which take
 * ownership and always recycle it.
 */
package support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class TransactingProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    public final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final void transactWithReply(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, obtain, 0);
                // readException rethrows any exception the remote side wrote into the reply. The
                // reply's contents are otherwise discarded, never returned.
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            // Both a RemoteException from transact and an exception raised by readException leave
            // unchanged and undeclared through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    public final void transactOneway(int i, Parcel parcel) {
        try {
            try {
                // Flag 1 marks a one-way call, so no reply parcel is passed and the call does not
                // wait for the remote side to finish.
                this.binder.transact(i, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public TransactingProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
