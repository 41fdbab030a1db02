/*
 * Rebuilds a MethodInvocation from a parcel of tagged fields: the outer header gives the end
 * position, each field header's id picks which local to fill, unknown ids are skipped, and the
 * collected values go to the constructor.
 */
package o;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateHeader returns the end offset of this object's data, and the loop reads fields
        // until the parcel position reaches it.
        int end = ParcelReader.validateHeader(parcel);
        int firstInt = 0;
        long firstLong = 0;
        long secondLong = 0;
        String firstString = null;
        String secondString = null;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        // Fields missing from the parcel keep these defaults: zero or null, except field 9, which
        // stays -1.
        int fifthInt = -1;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    firstLong = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    secondLong = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    firstString = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    secondString = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    fourthInt = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    fifthInt = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets parcels with extra fields still be read.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from field ids: the ints of fields 1, 2 and 3 come before the
        // longs of fields 4 and 5.
        return new MethodInvocation(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots, as Parcelable.Creator requires.
        return new MethodInvocation[i];
    }
}
