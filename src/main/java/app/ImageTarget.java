/*
 * Base for targets that receive an image as a Drawable. Subclasses implement applyDrawable, and
 * the two final methods turn a resource id or a Bitmap into a Drawable and pass it on with
 * different flag values.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.internal.base.zam;

public abstract class ImageTarget {
    ImageDelegate delegate;
    protected int resId;

    protected abstract void applyDrawable(Drawable drawable, boolean z, boolean z2, boolean z3);

    final void applyResource(Context context, zam imageSource, boolean z) {
        int i = this.resId;
        // A resId of 0 means no resource, so null is passed instead of loading one.
        applyDrawable(i != 0 ? context.getResources().getDrawable(i) : null, z, false, false);
    }

    final void setBitmapImage(Context context, Bitmap bitmap, boolean z) {
        Asserts.checkNotNull(bitmap);
        // Only this path sets the third flag to true.
        applyDrawable(new BitmapDrawable(context.getResources(), bitmap), false, false, true);
    }
}
