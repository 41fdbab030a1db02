/*
 * Rebuilds a zan from a Parcel by reading field headers up to the end position taken from the
 * object header. Field 1 gives the int, 2 a list of zal built with zal.CREATOR, and 3 the String;
 * any other id is skipped. An absent field stays 0 or null, and the values reach the constructor
 * in field-id order.
 */
package o;
import app.ParcelReader;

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
        int end = ParcelReader.validateObjectHeader(parcel);
        int n = 0;
        ArrayList arrayList = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // If an id appears more than once, the later value replaces the earlier one, because
            // each branch only assigns.
            if (fieldId == 1) {
                n = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                arrayList = ParcelReader.createTypedList(parcel, header, zal.CREATOR);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                str = ParcelReader.createString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zan(n, arrayList, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zan[i];
    }
}
