/*
 * Rebuilds a BitmapTeleporter from a parcel by reading tagged fields in any order until the
 * object's end position. Field 1 and field 3 are ints, and field 2 is a ParcelFileDescriptor.
 * Fields the parcel does not contain keep their defaults of 0, null and 0.
 */
package app;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new BitmapTeleporter[size];
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned header value is the parcel position where this object's data stops, and it
    // bounds the loop below.
    int i = ParcelReader.readObjectHeader(parcel);
    int first = 0;
    int j = 0;
    ParcelFileDescriptor parcelFileDescriptor = null;
    while (parcel.dataPosition() < i) {
      int k = ParcelReader.readHeader(parcel);
      int m = ParcelReader.getFieldId(k);
      if (m != 1) {
        if (m != 2) {
          if (m != 3) {
            // Unknown field ids are skipped rather than rejected, so a parcel with extra fields
            // still reads.
            ParcelReader.skipField(parcel, k);
          } else {
            j = ParcelReader.readInt(parcel, k);
          } 
        } else {
          parcelFileDescriptor = ParcelReader.readParcelable(parcel, k, ParcelFileDescriptor.CREATOR);
        } 
      } else {
        first = ParcelReader.readInt(parcel, k);
      } 
    } 
    // Called with the end position once the loop has stopped, after reading has passed it.
    ParcelReader.ensureAtEnd(parcel, i);
    return new BitmapTeleporter(first, parcelFileDescriptor, j);
  }
}
