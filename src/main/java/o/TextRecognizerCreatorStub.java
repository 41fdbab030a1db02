/*
 * Binder stub whose static helper turns an IBinder into a TextRecognizerCreator. It returns null
 * for a null binder, the local object when one implementing the interface is found, and otherwise
 * a TextRecognizerCreatorProxy wrapping the binder.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

public abstract class TextRecognizerCreatorStub extends BaseBinder implements TextRecognizerCreator {
    public static TextRecognizerCreator getRecognizer(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an object only when the binder's implementation lives in
        // this process.
        IInterface iInterface = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizerCreator");
        if (iInterface instanceof TextRecognizerCreator) {
            return (TextRecognizerCreator) iInterface;
        }
        return new TextRecognizerCreatorProxy(binder);
    }
}
