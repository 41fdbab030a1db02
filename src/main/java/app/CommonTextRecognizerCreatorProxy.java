/*
 * Client-side proxy for a remote creator interface. It writes the first wrapper's binder, a null
 * binder and the parcelable options into a Parcel. It then sends transaction code 1 through the
 * base proxy and turns the binder in the reply into a text recognizer proxy.
 */
package app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsi;

public final class CommonTextRecognizerCreatorProxy extends BaseBinderProxy implements TextRecognizerCreator {
    CommonTextRecognizerCreatorProxy(IBinder binder) {
        super(binder, "com.google.mlkit.vision.text.aidls.ICommonTextRecognizerCreator");
    }

    @Override // app.TextRecognizerCreator
    public final TextRecognizerProxy createTextRecognizer(IObjectWrapper wrapper, IObjectWrapper secondWrapper, zzsi options) throws RemoteException {
        TextRecognizerProxy recognizer;
        Parcel data = obtainData();
        ParcelWriter.writeBinder(data, wrapper);
        // the second wrapper is not sent; a null binder takes its place
        ParcelWriter.writeBinder(data, null);
        ParcelWriter.writeParcelable(data, options);
        // The returned reply is read and recycled here, but the request Parcel obtained above is
        // handed to the base proxy and not touched again.
        Parcel reply = transactAndReadReply(1, data);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            recognizer = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            // A binder in the same process that already exposes a TextRecognizerProxy is used as
            // is; otherwise a new proxy wraps the remote binder, and a null binder in the reply
            // gives null.
            recognizer = localInterface instanceof TextRecognizerProxy ? (TextRecognizerProxy) localInterface : new TextRecognizerProxy(binder);
        }
        reply.recycle();
        return recognizer;
    }
}
