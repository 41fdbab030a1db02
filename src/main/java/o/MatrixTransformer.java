/*
 * Maps each input, which must be a zzsc, to a RecognizedText.TextItem built with the stored
 * Matrix; any other type throws ClassCastException.
 */
package o;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsc;

public final class MatrixTransformer implements ValueMapper {
    private Matrix matrix;

    public MatrixTransformer(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final Object map(Object value) {
        return new RecognizedText.TextItem((zzsc) value, this.matrix);
    }
}
