/*
 * Animatable "childrenAlpha" property that applies one alpha to every current child of a
 * ViewGroup. It stores the value in a view tag so get can return it, and get returns 1.0 before
 * any set. Children added after a set keep their own alpha until the next set.
 */
package o;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property {
	public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

	private ChildrenAlphaProperty(final String str) {
		super(Float.class, str);
	}

	@Override
	public final Object get(final Object vg) {
		Float f = (Float) ((ViewGroup) vg).getTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag);
		if (f != null) {
			return f;
		}
		return 1.0f;
	}


	@Override
	public final void set(final Object vg, final Object val) {
		ViewGroup vg2 = (ViewGroup) vg;
		float f = (Float) val;
		vg2.setTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag, Float.valueOf(f));
		int childCount = vg2.getChildCount();
		for (int i = 0; i < childCount; i++) {
			vg2.getChildAt(i).setAlpha(f);
		}
	}
}
