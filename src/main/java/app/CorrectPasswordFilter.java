/*
 * Supplies an intent filter that matches one custom correct-password action in the default
 * category, built fresh on each call.
 */
package app;

import android.content.IntentFilter;

import internal.IntentFilterProvider;

public class CorrectPasswordFilter extends IntentFilterProvider {
	@Override
	public final IntentFilter getIntentFilter() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.taltelor.evolve.CORRECT_PASSWORD");
		intentFilter.addCategory("android.intent.category.DEFAULT");
		return intentFilter;
	}
}
