/*
 * Rebuilds a zzsg from a parcel of tagged fields. Field 1 is read as a string, field 2 as a typed
 * list of zzsa, and any other id is skipped. A field missing from the parcel stays null.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsg;

import java.util.ArrayList;

public final class VisionTextParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String value = null;
        ArrayList entries = null;
        // Reads only up to the end offset from the object header; if an id appears twice, the
        // later value wins.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    value = ParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    entries = ParcelReader.createTypedList(parcel, header, zzsa.CREATOR);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzsg(value, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed zzsg array whose elements start as null.
        return new zzsg[size];
    }
}
