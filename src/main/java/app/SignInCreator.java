/*
 * Rebuilds a zak from a parcel written as a sequence of tagged fields. createFromParcel reads the
 * object header to get the end offset, then loops over field headers. Field 1 is an int, field 2 a
 * ConnectionResult and field 3 a zav. Any other id is skipped. ensureAtEnd then checks the
 * position against the end offset.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class SignInCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Defaults used when a field is absent: 0 for field 1 and null for the other two.
        int i = 0;
        zav response = null;
        ConnectionResult connectionResult = null;
        // Fields may arrive in any order, and a repeated id overwrites the value read earlier.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Skipping unknown ids lets a parcel that carries extra fields still
                        // decode.
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        response = ParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    }
                } else {
                    connectionResult = ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                i = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zak(i, connectionResult, response);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a zak-typed array of length i, filled with nulls.
        return new zak[i];
    }
}
