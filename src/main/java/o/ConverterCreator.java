/*
 * Rebuilds a zac from a SafeParcel-encoded Parcel by reading tagged fields until the end offset
 * taken from the object header. Fields 1 and 3 are ints, field 2 is a string, and any other id is
 * skipped. Fields absent from the parcel keep 0, null and 0.
 */
package o;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zac;

public final class ConverterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                i2 = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails if reading stopped anywhere other than the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zac(i, str, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zac[i];
    }
}
