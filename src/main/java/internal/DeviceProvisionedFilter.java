/*
 * Builds a new intent filter on each call, matching the bare "device_provisioned" action in the
 * default category.
 */
package internal;

import android.content.Intent;
import android.content.IntentFilter;

public class DeviceProvisionedFilter extends IntentFilterProvider {
    public static final String TRIGGER_NAME = "device_provisioned";

    public DeviceProvisionedFilter() {
    }

    @Override
    public final IntentFilter getIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();

        // This literal repeats TRIGGER_NAME rather than referencing it, so the two must change
        // together.
        intentFilter.addAction("device_provisioned");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

        return intentFilter;
    }

}
