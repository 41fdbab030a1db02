/*
 * Rebuilds a zaa from a parcel by reading tagged fields up to the object's end offset, then
 * checking that the end was reached.
 */
package app;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

public final class IntentResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int secondField = 0;
        Intent intent = null;
        int firstField = 0;
        // Fields may come in any order: ids 1 and 2 are ints, 3 is an Intent, and other ids are
        // skipped. Absent fields keep 0, 0 and null, and a repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    firstField = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondField = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zaa(firstField, secondField, intent);
    }

    /**
     * Returns an array of length i whose elements are all null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new zaa[i];
    }
}
