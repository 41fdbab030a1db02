package o;

import android.os.IInterface;
import android.os.Parcel;

/** Writes binder-call arguments as play services' proxies lay them out. */
final class ParcelWriter {
    static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
