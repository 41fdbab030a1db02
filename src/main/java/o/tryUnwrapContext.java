/*
 * Parcelable creator that rebuilds a zal from a Parcel. It reads field headers until the end
 * position returned by validateObjectHeader. Field 1 is read as an int, field 2 as a string and
 * field 3 as a typed list of zam, while any other field id is skipped. This lets newer or unknown
 * fields pass without breaking the read.
 */
package o;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class tryUnwrapContext implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults of 0, null and null. If a field id
        // repeats, the last value read wins.
        int i = 0;
        String str = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        arrayList = ParcelReader.createTypedList(parcel, header, zam.CREATOR);
                    }
                } else {
                    str = ParcelReader.readString(parcel, header);
                }
            } else {
                i = ParcelReader.readInt(parcel, header);
            }
        }
        // Runs after the loop with the same end position that bounded the reads.
        ParcelReader.checkEnd(parcel, end);
        return new zal(i, str, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length whose elements are all null.
        return new zal[i];
    }
}
