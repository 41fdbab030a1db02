/*
 * Rebuilds a zzo from a parcel in the tagged-field layout read by ParcelReader. createFromParcel
 * reads the object header to learn where the object ends, then loops over field headers. It
 * dispatches on each field id, stores the value in a local and skips unknown ids. After the loop,
 * finishObjectHeader closes the read and the five values go to the zzo constructor.
 */
package support;
import app.ParcelReader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzo;

public final class CertificateQueryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int validateObjectHeader = ParcelReader.beginObjectHeader(parcel);
        IBinder iBinder = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        // Fields may come in any order or be absent; an absent field keeps its default of null or
        // false.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 2:
                    z = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    z2 = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    iBinder = ParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 5:
                    z3 = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Skipping instead of failing lets a parcel with extra fields still be read.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, validateObjectHeader);
        // Arguments follow field-id order 1 to 5, so a parcel holding only field 4 gives zzo(null,
        // false, false, binder, false).
        return new zzo(str, z, z2, iBinder, z3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzo[i];
    }
}
