/*
 * Builds a new intent filter on each call, matching the config-reloaded broadcast action in the
 * default category.
 */
package internal;

public class ConfigReloadedFilter extends IntentFilterProvider {

    public ConfigReloadedFilter() {
    }

    @Override
    public final android.content.IntentFilter getIntentFilter() {

        android.content.IntentFilter intentFilter = new android.content.IntentFilter();
        intentFilter.addAction("com.taltelor.evolve.ACTION_CONFIG_RELOADED");
        intentFilter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        return intentFilter;

    }

}
