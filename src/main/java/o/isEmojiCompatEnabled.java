/*
 * Client proxy over an IBinder for the text recognizer interface named in the constructor. Each
 * method sends one transaction code through the base class: codes 1 and 2 take no arguments, and
 * code 3 sends an object wrapper plus options and reads a result from the reply.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsg;

public final class isEmojiCompatEnabled extends setActionProvider implements IInterface {
    isEmojiCompatEnabled(IBinder remote) {
        super(remote, "com.google.mlkit.vision.text.aidls.ITextRecognizer");
    }

    public final void RemoteActionCompatParcelizer() throws RemoteException {
        transactVoid(2, obtainData());
    }

    public final void asInterface() throws RemoteException {
        transactVoid(1, obtainData());
    }

    public final zzsg read(IObjectWrapper iObjectWrapper, zzrr options) throws RemoteException {
        Parcel data = obtainData();
        updateMenuView.writeBinder(data, iObjectWrapper);
        updateMenuView.writeParcelable(data, options);
        Parcel reply = transactWithReply(3, data);
        Parcelable.Creator<zzsg> creator = zzsg.CREATOR;
        // A leading 0 in the reply means no result and gives null; otherwise the zzsg creator
        // reads the result from the same parcel.
        zzsg result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
        // The reply is recycled only after the result has been read from it.
        reply.recycle();
        return result;
    }
}
