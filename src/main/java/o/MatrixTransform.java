/*
 * Adapts a zzsa into a MenuPopupWindowApi23Impl.read paired with the Matrix given at construction;
 * onTransact expects its argument to be a zzsa and fails the cast otherwise.
 */
package o;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;

public final class MatrixTransform implements applySupportBackgroundTint {
    private Matrix matrix;

    @Override
    public final Object onTransact(Object obj) {
        Matrix matrix = this.matrix;
        zzsa source = (zzsa) obj;
        return new MenuPopupWindowApi23Impl.read(source, matrix);
    }

    public MatrixTransform(Matrix matrix2) {
        this.matrix = matrix2;
    }
}
