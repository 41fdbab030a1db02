/*
 * Parcelable creator that rebuilds a zax from a parcel. It reads field headers up to the end given
 * by the leading header and takes fields 1 to 3 as ints and field 4 as a Scope array. It skips
 * unknown ids, then checks that reading stopped exactly at that end.
 */
package core;
import app.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zax;

public final class ScopeConfigCreator implements Parcelable.Creator {

   public ScopeConfigCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Fields absent from the parcel keep these defaults: 0 for the ints and null for the scopes.
      Scope[] scopes = null;
      int firstValue = 0;
      int end = ParcelReader.validateHeader(parcel);
      int secondValue = 0;
      int thirdValue = 0;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            firstValue = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            secondValue = ParcelReader.readInt(parcel, header);
            break;
         case 3:
            thirdValue = ParcelReader.readInt(parcel, header);
            break;
         case 4:
            scopes = (Scope[])ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new zax(firstValue, secondValue, thirdValue, scopes);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zax[size];
   }
}
