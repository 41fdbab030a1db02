/*
 * Rebuilds a zzf from a Parcel by reading tagged fields until the position reaches the end offset
 * returned by validateObjectHeader. Fields 2 to 5 are read as ints and field 6 as a float. Any
 * other id, including 1, goes to skipUnknownField, and each absent field keeps 0. The five values
 * are passed to the zzf constructor in field order.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_common.zzf;

public final class VisionTextParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        float field6 = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // The id selects the reader, and the full header is passed along with it.
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 2) {
                field2 = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                field3 = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 4) {
                field4 = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 5) {
                field5 = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 6) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                field6 = ParcelReader.readFloat(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzf(field2, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzf[i];
    }
}
