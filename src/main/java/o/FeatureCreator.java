/*
 * Rebuilds a Feature from a Parcel by reading tagged fields up to the object's end offset. It also
 * creates Feature arrays of a requested size for Parcelable.
 */
package o;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

public final class FeatureCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        int oldVersion = 0;
        // A field that is absent keeps its default: null name, 0 old version, -1 version.
        long version = -1;
        // Each field starts with a header whose id selects the reader: 1 is the name string, 2 is
        // an int and 3 is a long.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                name = ParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                oldVersion = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                version = ParcelReader.readLong(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Feature(name, oldVersion, version);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
