/*
 * Text view that applies a line height taken from its attributes or from its text appearance
 * style, whenever the theme's textAppearanceLineHeightEnabled flag is set, which it is by default.
 * The constructor reads the view's MaterialTextView attributes and falls back to the text
 * appearance resource, and setTextAppearance applies the line height again for each newly set
 * style. readLineHeight returns -1 to mean that nothing was found.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class LineHeightTextView extends androidx.appcompat.widget.AppCompatTextView {
	public LineHeightTextView(final Context context) {
		this(context, null);
	}

	public LineHeightTextView(final Context context, final AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public LineHeightTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		// The context is wrapped with the Material theme overlay, and getContext below returns
		// that themed context.
		super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
		// Check if lineHeight feature is enabled
		final Context themedContext = getContext();
		if (MaterialAttributes.resolveBoolean(themedContext, com.taltelor.evolve.R.attr.textAppearanceLineHeightEnabled, true)) {
			// Try to get lineHeight from the view's own attributes first
			final Resources.Theme theme = themedContext.getTheme();

			final TypedArray a =
					theme.obtainStyledAttributes(
							attrs,
							com.taltelor.evolve.R.styleable.MaterialTextView,
							defStyleAttr,
							0);

			final int lineHeight =
					readLineHeight(themedContext, a, 1, 2);
			a.recycle();

			// Otherwise fall back to the textAppearance style
			if (lineHeight == -1) {
				final TypedArray b = theme.obtainStyledAttributes(attrs, com.taltelor.evolve.R.styleable.MaterialTextView, defStyleAttr, 0);
				final int textAppearanceId = b.getResourceId(0, -1);
				b.recycle();
				if (textAppearanceId != -1) {
					applyLineHeightFromStyle(theme, textAppearanceId);
				}
			}
		}
	}
	@Override
	public final void setTextAppearance(final Context context, final int resid) {
		super.setTextAppearance(context, resid);

		// Check if lineHeight feature is enabled
		if (MaterialAttributes.resolveBoolean(context, com.taltelor.evolve.R.attr.textAppearanceLineHeightEnabled, true)) {
			applyLineHeightFromStyle(context.getTheme(), resid);
		}
	}

	private void applyLineHeightFromStyle(final Resources.Theme theme, final int styleResId) {
		final TypedArray ta =
				theme.obtainStyledAttributes(
						styleResId, com.taltelor.evolve.R.styleable.MaterialTextAppearance);

		final int lineHeight =
				readLineHeight(getContext(), ta, 1, 2);
		ta.recycle();

		// A negative result means the style set no line height, so the current one is kept.
		if (lineHeight >= 0) {
			setLineHeight(lineHeight);
		}
	}

	private static int readLineHeight(
			final Context context, final TypedArray typedArray, final int... indices) {
		int lineHeight = -1;
		// Returns the first index that resolves to a size of zero or more; for example, with index
		// 1 missing and index 2 set to 24px, the result is 24.
		for (int i = 0; i < indices.length && lineHeight < 0; i++) {
			int index = indices[i];
			lineHeight = MaterialResources.getDimensionPixelSize(context, typedArray, index, -1);
		}
		return lineHeight;
	}
}
