/*
 * Rebuilds a ClientIdentity from a parcel holding a tagged object: it reads the end position, then
 * loops over field headers, taking field 1 as the int and field 2 as the string and skipping any
 * other field. Fields that never appear stay 0 and null.
 */
package o;

public final class ClientIdentityCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        final int end = app.ParcelReader.readObjectEnd(parcel);
        int intValue = 0;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            final int header = app.ParcelReader.readFieldHeader(parcel);
            int fieldId = app.ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    app.ParcelReader.skipField(parcel, header);
                } else {
                    stringValue = app.ParcelReader.readString(parcel, header);
                }
            } else {
                intValue = app.ParcelReader.readInt(parcel, header);
            }
        }
        // Confirms the loop stopped exactly at the recorded end of the object.
        app.ParcelReader.checkEnd(parcel, end);
        return new com.google.android.gms.common.internal.ClientIdentity(intValue, stringValue);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new com.google.android.gms.common.internal.ClientIdentity[n];
    }
}
