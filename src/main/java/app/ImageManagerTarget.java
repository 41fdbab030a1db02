package app;

import android.graphics.drawable.Drawable;

import com.google.android.gms.common.images.ImageManager;

import java.lang.ref.WeakReference;

public final class ImageManagerTarget extends ImageRequestTarget {
	private WeakReference imageManagerRef;

	@Override
	protected final void applyDrawable(Drawable drawable, boolean z, boolean z2, boolean z3) {
		// Nothing happens when z2 is true or when the weakly held manager has been collected.
		if (!z2) {
			ImageManager.onTransact manager = (ImageManager.onTransact)this.imageManagerRef.get();
			if (manager != null) {
				manager.cQ_(this.imageKey.source, drawable, z3);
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
			ImageManager.onTransact imageManager = (ImageManager.onTransact)this.imageManagerRef.get();
			ImageManager.onTransact other = (ImageManager.onTransact)otherTarget.imageManagerRef.get();
			// Distinct targets are equal only while both managers are reachable; otherwise they
			// differ even with equal keys.
			return other != null && imageManager != null && ObjectUtils.equal(other, imageManager) && ObjectUtils.equal(otherTarget.imageKey, this.imageKey);
		}
	}

	@Override
	public final int hashCode() {
		// Hashing the key alone stays consistent with equals, since equal targets always have
		// equal keys.
		return ObjectUtils.hash(this.imageKey);
	}
}
