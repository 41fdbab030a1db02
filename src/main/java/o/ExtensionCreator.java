/*
 * Parcelable creator that rebuilds GoogleSignInOptionsExtensionParcelable from a header-delimited
 * parcel object, reading tagged fields in any order until the object's end and then constructing
 * the instance.
 */
package o;
import app.ParcelReader;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public final class ExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the field loop below.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: version 0, type 0 and a null bundle.
        int versionCode = 0;
        Bundle bundle = null;
        int type = 0;

        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    type = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    bundle = ParcelReader.createBundle(parcel, header);
                    break;
                // Unknown field ids are skipped, not rejected.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the object's end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(versionCode, type, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
