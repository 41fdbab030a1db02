/*
 * Rebuilds a Status from a Parcel in the SafeParcelable format. It reads tagged fields until the
 * object's end offset and then passes them to the Status constructor. Fields missing from the
 * parcel keep their defaults of 0 or null.
 */
package o;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the offset where this object's data ends, which bounds the loop below.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    int i = 0;
    int statusCode = 0;
    PendingIntent pendingIntent = null;
    String str = null;
    ConnectionResult connectionResult = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      // Field ids map to constructor arguments: 1000 is the first argument, 1 the status code, 2
      // the string, 3 the PendingIntent and 4 the ConnectionResult.
      if (fieldId == 1000) {
        i = SafeParcelReader.readInt(parcel, readHeader);
      } else if (fieldId != 1) {
        if (fieldId == 2) {
          str = SafeParcelReader.createString(parcel, readHeader);
        } else if (fieldId == 3) {
          pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
        } else if (fieldId != 4) {
          // Unknown ids are skipped using the size in their header, so extra fields do not stop
          // the read.
          SafeParcelReader.skipUnknownField(parcel, readHeader);
        } else {
          connectionResult =
              SafeParcelReader.createParcelable(parcel, readHeader, ConnectionResult.CREATOR);
        }
      } else {
        statusCode = SafeParcelReader.readInt(parcel, readHeader);
      }
    }
    // Throws if reading did not stop exactly at the object's end offset.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new Status(i, statusCode, str, pendingIntent, connectionResult);
  }

  @Override
  public final Object[] newArray(int i) {
    return new Status[i];
  }
}
