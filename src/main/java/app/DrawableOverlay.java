/*
 * Adapts a view's overlay to the drawable host interface, so drawables can be added over that view
 * or removed from it.
 */
package app;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public final class DrawableOverlay implements DrawableHost {
	private final ViewOverlay overlay;

	public DrawableOverlay(View view) {
		this.overlay = view.getOverlay();
	}

	@Override
	public final void addDrawable(Drawable drawable) {
		this.overlay.add(drawable);
	}

	@Override
	public final void removeDrawable(Drawable drawable) {
		this.overlay.remove(drawable);
	}
}
