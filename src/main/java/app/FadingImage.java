package app;

import android.graphics.drawable.Drawable;

/**
 * An image layer faded in by AlphaUpdateListener: the drawable whose alpha is set and the
 * fraction last applied.
 */
final class FadingImage {
    Drawable layer;
    float fraction;

    FadingImage(Drawable layer) {
        this.layer = layer;
    }
}
