package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = setSupportProgress.dR_(parcel);
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] firstKeys = null;
        int[] secondKeys = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int count = 0;
        // Fields are read by id until the end offset. Ids that are not present keep their
        // defaults: null, false or 0.
        while (parcel.dataPosition() < end) {
            int header = setSupportProgress.dL_(parcel);
            switch (setSupportProgress.asInterface(header)) {
                case 1:
                    rootTelemetryConfiguration = setSupportProgress.dC_(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    firstFlag = setSupportProgress.dJ_(parcel, header);
                    break;
                case 3:
                    secondFlag = setSupportProgress.dJ_(parcel, header);
                    break;
                case 4:
                    firstKeys = setSupportProgress.dA_(parcel, header);
                    break;
                case 5:
                    count = setSupportProgress.dN_(parcel, header);
                    break;
                case 6:
                    secondKeys = setSupportProgress.dA_(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped, so a parcel carrying extra fields still
                    // parses.
                    setSupportProgress.dQ_(parcel, header);
                    break;
            }
        }
        setSupportProgress.dI_(parcel, end);
        // The argument order differs from the field ids: id 5 (count) comes before id 6
        // (secondKeys).
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, firstFlag, secondFlag, firstKeys, count, secondKeys);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator, which needs a typed array for bulk unparceling.
        return new ConnectionTelemetryConfiguration[size];
    }
}
