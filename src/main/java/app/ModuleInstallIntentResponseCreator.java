/*
 * Rebuilds a ModuleInstallIntentResponse from a parcel by walking the field-tagged region whose
 * end validateHeader returns. The pending intent comes from field 1, and every other field is
 * skipped.
 */
package app;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ModuleInstallIntentResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // Stays null when field 1 is absent; if field 1 appears more than once, the last one read
        // wins.
        PendingIntent pendingIntent = null;
        // Field 1 holds the intent; all other fields are skipped.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            if (ParcelReader.fieldId(header) != 1) {
                ParcelReader.skipField(parcel, header);
            } else {
                pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ModuleInstallIntentResponse(pendingIntent);
    }
}
