/*
 * Client-side Binder proxy for the text-recognizer interface named in the constructor. recognize
 * sends transaction code 1 and reads a reply, while release sends code 2 and reads nothing back.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_text_common.zzd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzl;

public final class NativeTextRecognizerProxy extends BaseBinderProxy implements IInterface {
    NativeTextRecognizerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
    }

    public final void release() throws RemoteException {
        transactVoid(2, obtainData());
    }

    /**
     * Writes the image wrapper first and then the metadata, and decodes the reply as a typed array
     * through zzl.CREATOR.
     */
    public final zzl[] recognize(IObjectWrapper iObjectWrapper, zzd metadata) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, iObjectWrapper);
        ParcelWriter.writeParcelable(data, metadata);
        Parcel reply = transactWithReply(1, data);
        zzl[] results = reply.createTypedArray(zzl.CREATOR);
        // The reply is recycled only after the array is read, because a recycled Parcel must not
        // be read.
        reply.recycle();
        return results;
    }
}
