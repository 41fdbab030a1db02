/*
 * Wraps another corner size and shifts its measured value by a fixed offset, clamped at zero, so a
 * corner can be drawn larger or smaller than a base measure. Nested wrappers collapse in the
 * constructor, and equality and hashing use the innermost measure with the summed offset.
 */
package o;
import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class AdjustedCornerSize implements CornerSize {
    private final CornerSize wrapped;
    private final float offset;

    public AdjustedCornerSize(float offset, CornerSize wrapped) {
        // nested offsets are folded into one offset around the innermost measure
        while (wrapped instanceof AdjustedCornerSize) {
            AdjustedCornerSize wrappedOffset = (AdjustedCornerSize) wrapped;
            // For example, an offset of 2 around an offset of 3 around a measure M becomes a
            // single offset of 5 around M.
            offset += wrappedOffset.offset;
            wrapped = wrappedOffset.wrapped;
        }

        this.wrapped = wrapped;
        this.offset = offset;
    }

    /**
     * The wrapped value plus the offset, never below zero.
     */
    @Override
    public float getCornerSize(RectF bounds) {
        return Math.max(0, wrapped.getCornerSize(bounds) + offset);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdjustedCornerSize)) {
            return false;
        }
        AdjustedCornerSize that = (AdjustedCornerSize) o;
        // Because of the folding, nested and flat forms with the same total offset compare equal.
        return wrapped.equals(that.wrapped) && offset == that.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {wrapped, offset});
    }
}
