/*
 * Rebuilds a zzq from a tagged-field parcel, reading fields up to the end position given by the
 * object header. Id 1 maps to a boolean, id 2 to a string, and ids 3 and 4 to ints. Any other id
 * is skipped, and finishObjectHeader runs before construction.
 */
package support;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzq;

public final class CertificateResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int validateObjectHeader = ParcelReader.beginObjectHeader(parcel);
        // Any field the parcel omits keeps its default of 0, null or false.
        int i = 0;
        int i2 = 0;
        boolean z = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                z = ParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId == 2) {
                str = ParcelReader.readString(parcel, readHeader);
            } else if (fieldId == 3) {
                i = ParcelReader.readInt(parcel, readHeader);
            } else if (fieldId != 4) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                i2 = ParcelReader.readInt(parcel, readHeader);
            }
        }
        ParcelReader.finishObjectHeader(parcel, validateObjectHeader);
        // The boolean from field 1 comes first, so the arguments match field-id order.
        return new zzq(z, str, i, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzq[i];
    }
}
