/*
 * Rebuilds a zam from a Parcel written as tagged fields. It reads the object header to find where
 * the object ends, then reads field headers until the read position reaches that end. Field 1
 * fills the int, 2 the String and 3 a FastJsonResponse.Field; any other id is skipped. An absent
 * field keeps its default of 0 or null.
 */
package o;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.zam;

/**
 * Creates {@link zam} instances from a parcel.
 */
public final class EntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int n = 0;
        String str = null;
        FastJsonResponse.Field field = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // If an id appears more than once, the later value replaces the earlier one, because
            // each branch only assigns.
            if (fieldId == 1) {
                n = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                str = ParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                field = (FastJsonResponse.Field) ParcelReader.createParcelable(parcel, header, FastJsonResponse.Field.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zam(n, str, field);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zam[i];
    }
}
