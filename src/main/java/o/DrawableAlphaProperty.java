/*
 * Animation property that reads and writes a Drawable's alpha as an Integer, exposed as one shared
 * instance named drawableAlphaCompat.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property {
    private final WeakHashMap<Drawable, Integer> cache = new WeakHashMap<>();
    public static final Property<Drawable, Integer> INSTANCE = new DrawableAlphaProperty();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((Drawable) obj).getAlpha());
    }

    /**
     * The value goes straight to Drawable.setAlpha, whose range is 0 to 255.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((Drawable) obj).setAlpha(((Integer) obj2).intValue());
    }

    private DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }
}
