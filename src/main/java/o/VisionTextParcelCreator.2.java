/*
 * Parcelable creator that rebuilds a zzrr from a parcel. It reads the object's end position, then
 * walks field headers until that end, keeping four ints for ids 1 to 4 and a long for id 5 and
 * skipping every other id. It then checks the end and passes the five values to the constructor.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_common.zzrr;

public final class VisionTextParcelCreator implements Parcelable.Creator<zzrr> {
    @Override // android.os.Parcelable.Creator
    public final zzrr createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        // Any field not present in the parcel keeps its default of 0.
        long field5 = 0;
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            // A repeated field id overwrites the earlier value, so the last occurrence wins.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using the header, keeping the position aligned for
                    // the next field.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Verifies that reading stopped at the recorded end position.
        ParcelReader.checkObjectEnd(parcel, end);
        return new zzrr(field1, field2, field3, field4, field5);
    }

    @Override // android.os.Parcelable.Creator
    public final zzrr[] newArray(int i) {
        // Allocates an array of the requested size with every slot null.
        return new zzrr[i];
    }
}
