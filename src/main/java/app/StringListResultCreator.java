/*
 * Rebuilds a zag from a parcel, reading a string list under field 1 and a string under field 2.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class StringListResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        ArrayList<String> arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // Ids other than 1 and 2 are skipped. A missing field leaves its value null, and a
            // repeated id keeps the last value read.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    str = ParcelReader.createString(parcel, header);
                }
            } else {
                arrayList = ParcelReader.createStringList(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zag(arrayList, str);
    }

    /**
     * Returns an array of the requested length, typed as zag, with all elements null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new zag[i];
    }
}
