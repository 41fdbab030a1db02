/*
 * Parcelable creator that rebuilds a zzr from a parcel holding an object header followed by
 * numbered fields. Fields may come in any order until the end position, and any field not present
 * keeps its null, 0.0 or false default. newArray supplies zzr arrays of the requested size.
 */
package o;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_common.zzf;
import com.google.android.gms.internal.mlkit_vision_text_common.zzn;
import com.google.android.gms.internal.mlkit_vision_text_common.zzr;

public final class TextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Yields the position where this object's fields end, which bounds the loop below.
        int end = ParcelReader.validateObjectHeader(parcel);
        zzn[] elements = null;
        zzf firstPart = null;
        zzf secondPart = null;
        String firstText = null;
        String secondText = null;
        float floatValue = 0.0F;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Each header carries a field id that selects the target variable. Ids 2 to 8 are
            // read, and a repeated id overwrites the earlier value.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    elements = ParcelReader.createTypedArray(parcel, header, zzn.CREATOR);
                    break;
                case 3:
                    firstPart = ParcelReader.createParcelable(parcel, header, zzf.CREATOR);
                    break;
                case 4:
                    secondPart = ParcelReader.createParcelable(parcel, header, zzf.CREATOR);
                    break;
                case 5:
                    firstText = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    floatValue = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    secondText = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Fields with any other id, including 1, are passed over so reading continues
                    // with the next header.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the field-6 float before the field-7 string, so its argument order
        // differs from field-id order.
        return new zzr(elements, firstPart, secondPart, firstText, floatValue, secondText, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzr[size];
    }
}
