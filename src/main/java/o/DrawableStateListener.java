/*
 * Callback for a drawable being set, a readiness query and new left, top, right, bottom bounds.
 */
package o;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface DrawableStateListener {
    void onDrawableSet(@Nullable Drawable drawable);

    boolean isReady();

    void onBoundsChanged(int left, int top, int right, int bottom);
}
