/*
 * Declares an Android Binder that serves as its own IInterface, with transaction handling and
 * asBinder both overridden as final.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderStub extends Binder implements IInterface
{
	
	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply,
	     int flags) { throw null ; }
	
	@Override
	public final IBinder asBinder() { throw null ; }
	
}
