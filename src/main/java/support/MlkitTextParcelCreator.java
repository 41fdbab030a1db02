/*
 * Rebuilds a zzsi from a tagged-field parcel. createFromParcel takes the end position from the
 * object header, then loops over field headers. Ids 1, 2, 3 and 6 carry strings, id 4 a boolean
 * and id 5 an int, and other ids are skipped. After finishObjectHeader, the values go to the zzsi
 * constructor.
 */
package support;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsi;

public final class MlkitTextParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int validateObjectHeader = ParcelReader.beginObjectHeader(parcel);
        boolean z = false;
        // Local names do not follow field ids: str2 holds field 1, str holds field 2, str4 holds
        // field 3 and str3 holds field 6.
        String str2 = null;
        String str3 = null;
        String str4 = null;
        int i = 0;
        // Fields may arrive in any order; each one only overwrites its own local.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    str2 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    str4 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 4:
                    z = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    str3 = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, validateObjectHeader);
        // Arguments run in field order 1 through 6, so field 6's string comes last, after the int.
        // Absent fields pass null, false or 0.
        return new zzsi(str2, str, str4, z, i, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzsi[i];
    }
}
