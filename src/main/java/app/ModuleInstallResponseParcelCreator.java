/*
 * Rebuilds a ModuleInstallResponse from a Parcel by reading tagged fields until the position
 * reaches the end offset from validateObjectHeader. Field 1 is read as an int and field 2 as a
 * boolean, and any other id is skipped. Absent fields keep 0 and false.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean field2 = false;
        int field1 = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Dispatches on the id carried in each header; the same header is then passed to the
            // matching read or skip.
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                field1 = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                field2 = ParcelReader.readBoolean(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallResponse(field1, field2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModuleInstallResponse[i];
    }
}
