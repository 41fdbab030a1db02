/*
 * Reads and writes GetServiceRequest objects in a tagged-field parcel format, where each field
 * sits under a numeric id. Reading walks headers until the recorded end and assigns each field by
 * id. Fields absent from the parcel keep their defaults, and unknown ids are skipped. writeRequest
 * must use the same ids as the reader's switch for a round trip to restore every value.
 */
package app;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

public final class GetServiceRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Returns the end position of this object's data, which the loop compares with
		// dataPosition.
		int end = ParcelReader.validateHeader(parcel);
		Scope[] scopes = GetServiceRequest.asInterface;
		Bundle bundle = new Bundle();
		Feature[] features10 = GetServiceRequest.asBinder;
		// Both feature arrays start as the same shared default, and each is replaced only if its
		// own field appears.
		Feature[] features11 = features10;
		String stringField4 = null;
		IBinder binder = null;
		Account account = null;
		String stringField15 = null;
		int intField1 = 0;
		int intField2 = 0;
		int intField3 = 0;
		boolean flag12 = false;
		int intField13 = 0;
		boolean flag14 = false;
		while (parcel.dataPosition() < end) {
			// Ids follow writeRequest; id 9 is never written, so if it appears it falls to the
			// default skip like any unknown id.
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
				case 1:
					intField1 = ParcelReader.readInt(parcel, header);
					break;
				case 2:
					intField2 = ParcelReader.readInt(parcel, header);
					break;
				case 3:
					intField3 = ParcelReader.readInt(parcel, header);
					break;
				case 4:
					stringField4 = ParcelReader.readString(parcel, header);
					break;
				case 5:
					binder = ParcelReader.readBinder(parcel, header);
					break;
				case 6:
					scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
					break;
				case 7:
					bundle = ParcelReader.readBundle(parcel, header);
					break;
				case 8:
					account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
					break;
				case 10:
					features10 = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
					break;
				case 11:
					features11 = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
					break;
				case 12:
					flag12 = ParcelReader.readBoolean(parcel, header);
					break;
				case 13:
					intField13 = ParcelReader.readInt(parcel, header);
					break;
				case 14:
					flag14 = ParcelReader.readBoolean(parcel, header);
					break;
				case 15:
					stringField15 = ParcelReader.readString(parcel, header);
					break;
				default:
					ParcelReader.skipField(parcel, header);
					break;
			}
		}
		// Confirms that the loop consumed the data exactly up to end before the object is built.
		ParcelReader.ensureAtEnd(parcel, end);
		return new GetServiceRequest(intField1, intField2, intField3, stringField4, binder, scopes, bundle, account, features10, features11, flag12, intField13, flag14, stringField15);
	}

	@Override
	public final Object[] newArray(int size) {
		// Typed as GetServiceRequest[] so callers can cast the result to that array type.
		return new GetServiceRequest[size];
	}

	public static void writeRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
		// Opens a header for the whole object; finishHeader below closes it, so every field write
		// must sit between these two calls.
		int header = ParcelWriter.beginHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, getServiceRequest.read);
		ParcelWriter.writeInt(parcel, 2, getServiceRequest.onTransact);
		ParcelWriter.writeInt(parcel, 3, getServiceRequest.RemoteActionCompatParcelizer_3);
		ParcelWriter.writeString(parcel, 4, getServiceRequest.write, false);
		ParcelWriter.writeStrongBinder(parcel, 5, getServiceRequest.onConnected, false);
		ParcelWriter.writeParcelableArray(parcel, 6, getServiceRequest.onConnectionSuspended, flags, false);
		ParcelWriter.writeBundle(parcel, 7, getServiceRequest.onConnectionFailed, false);
		ParcelWriter.writeParcelable(parcel, 8, getServiceRequest.IconCompatParcelizer, flags, false);
		ParcelWriter.writeParcelableArray(parcel, 10, getServiceRequest.setInternalConnectionCallback, flags, false);
		ParcelWriter.writeParcelableArray(parcel, 11, getServiceRequest.MediaBrowserCompatCustomActionResultReceiver, flags, false);
		ParcelWriter.writeBoolean(parcel, 12, getServiceRequest.MediaBrowserCompatSearchResultReceiver);
		ParcelWriter.writeInt(parcel, 13, getServiceRequest.MediaBrowserCompatMediaItem);
		ParcelWriter.writeBoolean(parcel, 14, getServiceRequest.MediaBrowserCompatItemReceiver);
		// Field 15 comes from a method call rather than a field and pairs with the reader's string
		// at id 15.
		ParcelWriter.writeString(parcel, 15, getServiceRequest.asBinder(), false);
		ParcelWriter.finishHeader(parcel, header);
	}
}
