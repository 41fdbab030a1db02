/*
 * Builds a new intent filter on each call, matching the lifecycle-changed broadcast action in the
 * default category.
 */
package internal;

public final class LifecycleChangedFilter extends IntentFilterProvider {

    public LifecycleChangedFilter() {
    }

    @Override
    public final android.content.IntentFilter getIntentFilter() {

        android.content.IntentFilter intentFilter = new android.content.IntentFilter();
        intentFilter.addAction("com.taltelor.evolve.ACTION_LIFECYCLE_CHANGED");
        intentFilter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        return intentFilter;

    }

}
