/*
 * Animation property that reads and sets an ImageView's image matrix.
 */
package o;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class MatrixProperty extends Property {
    private final Matrix tempMatrix = new Matrix();

    @Override
    public final Object get(Object obj) {
        // get copies the matrix into one reused Matrix, so a later call overwrites each returned
        // value and callers must copy it to keep it.
        this.tempMatrix.set(((ImageView) obj).getImageMatrix());
        return this.tempMatrix;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((ImageView) obj).setImageMatrix((Matrix) obj2);
    }

    public MatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }
}
