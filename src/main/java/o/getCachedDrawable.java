/*
 * Maps each zzse element to a MenuPopupWindowApi23Impl.onTransact built from the element, its
 * asInterface and read values, and the one Matrix given at construction.
 */
package o;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzse;

public final class getCachedDrawable implements applySupportBackgroundTint {
    private Matrix matrix;

    @Override
    public final Object onTransact(Object obj) {
        Matrix matrix = this.matrix;
        // Any other object type fails this cast with ClassCastException.
        zzse element = (zzse) obj;
        return new MenuPopupWindowApi23Impl.onTransact(element, matrix, element.asInterface(), element.read());
    }

    public getCachedDrawable(Matrix matrix) {
        this.matrix = matrix;
    }
}
