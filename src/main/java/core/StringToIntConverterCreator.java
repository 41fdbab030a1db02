/*
 * Parcelable creator that rebuilds a StringToIntConverter from a field-tagged parcel. It reads
 * fields up to the end position returned by the object header check, then builds the converter
 * from the version code and the entry list.
 */
package core;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

public final class StringToIntConverterCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    ArrayList entries = null;

    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      // Field 1 is the version code and field 2 a typed list of zac entries; other ids are
      // skipped, and absent fields leave 0 and null.
      if (fieldId != 1) {
        if (fieldId != 2) {
          ParcelReader.skipUnknownField(parcel, header);
        } else {
          entries = ParcelReader.createTypedList(parcel, header, zac.CREATOR);
        }
      } else {
        versionCode = ParcelReader.readInt(parcel, header);
      }
    }

    ParcelReader.ensureAtEnd(parcel, end);
    return new StringToIntConverter(versionCode, entries);
  }

  @Override
  public final Object[] newArray(int size) {
    return new StringToIntConverter[size];
  }
}
