/*
 * Rebuilds a ConnectionTelemetryConfiguration from a Parcel by reading tagged fields until the end
 * position returned by the object header check. Each field header carries an id that selects which
 * local to fill, and unknown ids are skipped, so fields can arrive in any order or be absent.
 */
package o;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: null configuration and arrays, false flags and a zero
        // count.
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] firstKeys = null;
        int[] secondKeys = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int count = 0;
        // A repeated id overwrites the earlier value, so the last occurrence wins.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    rootTelemetryConfiguration = ParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstKeys = ParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    count = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    secondKeys = ParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs after the loop so the reader's position is checked against the end bound before the
        // object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, firstFlag, secondFlag, firstKeys, count, secondKeys);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns an array of the given length with every slot null.
        return new ConnectionTelemetryConfiguration[size];
    }
}
