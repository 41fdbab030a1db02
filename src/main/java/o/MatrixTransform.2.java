/*
 * Converter that casts its input to zzsk and wraps it, with the Matrix held since construction, in
 * a new RecognizedText.Element.
 */
package o;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsk;

public final class MatrixTransform implements Converter {
    private Matrix matrix;

    public final Object convert(Object obj) {
        Matrix current = matrix;
        // Input of any other type throws ClassCastException here.
        zzsk text = (zzsk) obj;
        return new RecognizedText.Element(text, current);
    }

    public MatrixTransform(Matrix matrix) {
        this.matrix = matrix;
    }
}
