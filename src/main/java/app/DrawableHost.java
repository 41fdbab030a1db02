package app;

import android.graphics.drawable.Drawable;

/** Something that draws extra drawables over a view. */
public interface DrawableHost {
    void addDrawable(Drawable drawable);

    void removeDrawable(Drawable drawable);
}
