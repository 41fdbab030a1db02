/*
 * Rebuilds a VisionImageMetadataParcel from a Parcel that starts with a header and continues with
 * tagged fields. It reads one field per tag until the data position reaches the end taken from the
 * header, then builds the object from the collected values.
 */
package o;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

public final class VisionImageMetadataParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // Any field that is absent from the parcel keeps its default of zero.
        int first = 0;
        int end = ParcelReader.readHeader(parcel);
        int fifth = 0;
        int third = 0;
        long fourth = 0;
        int second = 0;
        // Fields may come in any order. Each case passes the header and the expected size to
        // checkSize before reading: 4 bytes for the int fields and 8 for the long at tag 4.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the field tag is kept in the low 16 bits of the header
            switch ((char) readInt) {
                case 1:
                    ParcelReader.checkSize(parcel, readInt, 4);
                    first = parcel.readInt();
                    break;
                case 2:
                    ParcelReader.checkSize(parcel, readInt, 4);
                    second = parcel.readInt();
                    break;
                case 3:
                    ParcelReader.checkSize(parcel, readInt, 4);
                    third = parcel.readInt();
                    break;
                case 4:
                    ParcelReader.checkSize(parcel, readInt, 8);
                    fourth = parcel.readLong();
                    break;
                case 5:
                    ParcelReader.checkSize(parcel, readInt, 4);
                    fifth = parcel.readInt();
                    break;
                default:
                    // Unknown tags are passed to skipField instead of causing a failure.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // For example, a parcel holding only tag 1 with value 7 and tag 4 with value 100 yields
        // VisionImageMetadataParcel(7, 0, 0, 100, 0). Arguments follow tag order, not the order in
        // which the fields were read.
        return new VisionImageMetadataParcel(first, second, third, fourth, fifth);
    }

    public final Object[] newArray(int i) {
        // The array entries start out null.
        return new VisionImageMetadataParcel[i];
    }
}
