package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

/**
 * Creates {@link zan} instances from a parcel.
 */
public final class ParcelableListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields are read until the position reaches end. They can come in any order, and an id
        // that appears twice keeps its last value.
        int end = setSupportProgress.dR_(parcel);
        int n = 0;
        ArrayList arrayList = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = setSupportProgress.dL_(parcel);
            int fieldId = setSupportProgress.asInterface(header);
            // Id 1 is an int, id 2 a list of zal, and id 3 a string. Any field missing from the
            // parcel stays 0 or null.
            if (fieldId == 1) {
                n = setSupportProgress.dN_(parcel, header);
            } else if (fieldId == 2) {
                arrayList = setSupportProgress.dH_(parcel, header, zal.CREATOR);
            } else if (fieldId != 3) {
                // Unknown ids are skipped, so extra fields do not stop the read.
                setSupportProgress.dQ_(parcel, header);
            } else {
                str = setSupportProgress.dD_(parcel, header);
            }
        }
        setSupportProgress.dI_(parcel, end);
        return new zan(n, arrayList, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zan[i];
    }
}
