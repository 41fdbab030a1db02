/*
 * Abstract binder stub for the text recognizer creator; fromBinder lets callers use it without
 * knowing whether the service runs in process.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

public abstract class CommonTextRecognizerCreatorStub extends BaseBinder implements CommonTextRecognizerCreator {
    // Returns the local implementation when present, otherwise a proxy over the binder
    public static CommonTextRecognizerCreator fromBinder(@Nullable IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A local object is returned only when it was registered under this exact descriptor.
        IInterface localInterface = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ICommonTextRecognizerCreator");
        return localInterface instanceof CommonTextRecognizerCreator ? (CommonTextRecognizerCreator) localInterface : new CommonTextRecognizerCreatorProxy(binder);
    }
}
