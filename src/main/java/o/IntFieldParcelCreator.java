/*
 * Rebuilds a zzaj from a parcel by scanning fields up to the recorded end, keeping field 1's int,
 * the last one if repeated, and skipping all others; a missing field gives 0.
 */
package o;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zzaj;

public final class IntFieldParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipField(parcel, header);
            } else {
                i = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzaj(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaj[i];
    }
}
