/*
 * Rebuilds a ConnectionResult from a Parcel written as tagged fields. It validates the header to
 * learn the end position and reads fields by id until that position, skipping unknown ids. It then
 * checks that reading stopped exactly at the end.
 */
package app;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String message = null;
        PendingIntent pendingIntent = null;
        int versionCode = 0;
        int statusCode = 0;
        // Field ids map as 1 to version code, 2 to status code, 3 to PendingIntent and 4 to
        // message. Absent fields keep 0 or null, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            message = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                } else {
                    statusCode = ParcelReader.readInt(parcel, header);
                }
            } else {
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionResult(versionCode, statusCode, pendingIntent, message);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
