/*
 * Image-load target that reports each loaded drawable to a listener held only weakly. Its identity
 * is the image delegate plus the listener: equality needs both listeners still reachable and
 * equal, while the hash uses only the delegate.
 */
package app;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.internal.Objects;

import java.lang.ref.WeakReference;

public final class ImageManagerTarget extends ImageTarget {
	private WeakReference imageManagerRef;

	public ImageManagerTarget(ImageManager.OnImageLoadedListener listener, Uri uri) {
		this.delegate = new ImageDelegate(uri);
		this.imageManagerRef = new WeakReference(listener);
	}

	@Override
	protected final void applyDrawable(Drawable drawable, boolean z, boolean z2, boolean z3) {
		// Calls back only when the second flag is false, and skips quietly if the listener has
		// been collected.
		if (!z2) {
			ImageManager.OnImageLoadedListener manager = (ImageManager.OnImageLoadedListener)this.imageManagerRef.get();
			if (manager != null) {
				manager.onImageLoaded(this.delegate.source, drawable, z3);
			}
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof ImageManagerTarget)) {
			return false;
		} else {
			ImageManagerTarget otherTarget = (ImageManagerTarget)o;
			ImageManager.OnImageLoadedListener imageManager = (ImageManager.OnImageLoadedListener)this.imageManagerRef.get();
			ImageManager.OnImageLoadedListener other = (ImageManager.OnImageLoadedListener)otherTarget.imageManagerRef.get();
			// Distinct targets with a collected listener never compare equal, even when their
			// delegates match.
			return other != null && imageManager != null && Objects.equal(other, imageManager) && Objects.equal(otherTarget.delegate, this.delegate);
		}
	}

	@Override
	public final int hashCode() {
		return Objects.hashCode(this.delegate);
	}
}
