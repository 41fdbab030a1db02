/*
 * Binder interface that creates a remote text recognizer from two wrapped objects and recognizer
 * options, failing with RemoteException.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsi;

public interface CommonTextRecognizerCreator extends IInterface {
    public abstract RemoteTextRecognizer newTextRecognizer(IObjectWrapper firstWrapper, IObjectWrapper secondWrapper, zzsi options) throws RemoteException;
}
