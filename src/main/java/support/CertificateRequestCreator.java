/*
 * Rebuilds a zzs from a tagged-field parcel. createFromParcel reads the object header for the end
 * position, then reads field headers until that position, routing ids 1 to 4 into locals (a
 * string, a binder and two booleans) and skipping other ids. finishObjectHeader closes the read
 * before the zzs is built.
 */
package support;
import app.ParcelReader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzs;

public final class CertificateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int validateObjectHeader = ParcelReader.beginObjectHeader(parcel);
        IBinder iBinder = null;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                str = ParcelReader.readString(parcel, readHeader);
            } else if (fieldId == 2) {
                iBinder = ParcelReader.readIBinder(parcel, readHeader);
            } else if (fieldId == 3) {
                z = ParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId != 4) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                z2 = ParcelReader.readBoolean(parcel, readHeader);
            }
        }
        ParcelReader.finishObjectHeader(parcel, validateObjectHeader);
        // Missing fields stay null or false, so a parcel with only field 1 yields zzs(str, null,
        // false, false).
        return new zzs(str, iBinder, z, z2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
