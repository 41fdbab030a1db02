package o;

import android.os.IInterface;

/** The ML Kit text recognizer creator service (com.google.mlkit.vision.text.aidls.ITextRecognizerCreator). */
public interface TextRecognizerCreator extends IInterface {
}
