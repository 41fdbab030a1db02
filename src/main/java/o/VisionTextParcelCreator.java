/*
 * Parcelable creator that walks a parcel's fields up to the end given by its header, skipping each
 * one, and returns a new zzn carrying no data from the parcel. newArray supplies typed arrays for
 * parcel array handling.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_common.zzn;

public final class VisionTextParcelCreator implements Parcelable.Creator {
    // Skips every field in the parcel and returns a new instance.
    private static zzn readParcel(Parcel parcel) {
        int end = ParcelReader.readHeaderEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            // The field id is read but unused, so every field is skipped whatever its id.
            ParcelReader.getFieldId(header);
            ParcelReader.skipField(parcel, header);
        }
        // Called after the loop, once the position has reached or passed the end from the header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzn();
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i filled with nulls.
        return new zzn[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readParcel(parcel);
    }
}
