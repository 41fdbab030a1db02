/*
 * Static helpers for writing to an Android Parcel: a Parcelable preceded by the int 1, or an
 * IInterface written as its binder, or as a null binder.
 */
package o;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper
{
    private static final ClassLoader classLoader;
    
    public static void writeParcelable(final Parcel parcel, final Parcelable parcelable) {
        // The leading 1 comes before the object's own fields, so a reader must consume that int
        // first. No 0 case is written, so parcelable must be non-null.
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }
    
    public static void writeBinder(final Parcel parcel, final IInterface interface1) {
        if (interface1 == null) {
            parcel.writeStrongBinder(null);
            return;
        }
        parcel.writeStrongBinder(interface1.asBinder());
    }

    private ParcelHelper() {
    }
    
    static {
        classLoader = ParcelHelper.class.getClassLoader();
    }
}
