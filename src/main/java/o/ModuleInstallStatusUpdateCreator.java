package o;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator {

    public ModuleInstallStatusUpdate createFromParcel(android.os.Parcel in) {
        // Fields are read until this end position, in whatever order they were written.
        int end = ParcelReader.validateObjectHeader(in);
        int i = 0;
        int i1 = 0;
        int i2 = 0;
        // Fields missing from the parcel keep these defaults: zero for the ints, null for the
        // Longs.
        Long l = null;
        Long l2 = null;
        while (in.dataPosition() < end) {
            // Each header carries a field id, which picks the slot the value goes into.
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    i1 = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    l = ParcelReader.readLong(in, header);
                    break;
                case 4:
                    l2 = ParcelReader.readLong(in, header);
                    break;
                case 5:
                    i2 = ParcelReader.readInt(in, header);
                    break;
                default:
                    // Unknown field ids are skipped, so extra fields do not stop parsing.
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new ModuleInstallStatusUpdate(i, i1, l, l2, i2);
    }

    public ModuleInstallStatusUpdate[] newArray(int i) {
        return new ModuleInstallStatusUpdate[i];
    }
}
