/*
 * Parcelable creator that rebuilds a zzd from a Parcel in safe-parcel format. It reads the object
 * header to find the end position, then loops over field headers up to that position. It reads
 * ints for ids 2, 3, 4 and 6 and a long for id 5, and skips any other id. Fields missing from the
 * parcel keep their default of 0.
 */
package o;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_common.zzd;

public final class ZzdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long field5 = 0;

        int field4 = 0;
        int field2 = 0;
        int field3 = 0;
        int field6 = 0;

        // Each iteration reads one field header, whose id selects the reader, and the reader then
        // advances past that field's payload.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);

            if (fieldId == 2) {
                field2 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 4) {
                field4 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 5) {
                field5 = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 6) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field6 = SafeParcelReader.readInt(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the end position taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);

        // The constructor takes the fields in id order 2 to 6, whatever order they arrived in.
        return new zzd(field2, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory for the Parcelable contract; every slot starts as null.
        return new zzd[i];
    }
}
