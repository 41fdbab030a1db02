package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A local binder that is its own interface. */
public abstract class BaseBinder extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
