/*
 * Rebuilds a GoogleSignInAccount from a parcel written as a run of tagged fields. The object
 * header gives the offset where the fields end. The loop then reads one header per field and
 * dispatches on its id to fill a local. Finally it checks the position and calls the constructor.
 * Fields missing from the parcel keep their defaults: null for the object fields and zero for the
 * version code and expiration time.
 */
package o;
import app.ParcelReader;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned offset bounds the loop below, so fields are read only up to this object's
        // end.
        int end = ParcelReader.validateObjectHeader(parcel);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTime = 0L;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // The order of fields in the parcel does not matter, and if an id appears twice the
            // later value overwrites the earlier one.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    id = ParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    idToken = ParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    email = ParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    displayName = ParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    photoUrl = ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    continue;
                case 7:
                    serverAuthCode = ParcelReader.createString(parcel, header);
                    continue;
                case 8:
                    expirationTime = ParcelReader.readLong(parcel, header);
                    continue;
                case 9:
                    obfuscatedIdentifier = ParcelReader.createString(parcel, header);
                    continue;
                case 10:
                    grantedScopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    continue;
                case 11:
                    givenName = ParcelReader.createString(parcel, header);
                    continue;
                case 12:
                    familyName = ParcelReader.createString(parcel, header);
                    continue;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields still parses.
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 1 through 12.
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array for Parcelable array support; its elements start as null.
        return new GoogleSignInAccount[size];
    }
}
