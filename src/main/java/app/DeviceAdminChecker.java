/*
 * Checks whether the given receiver class, as a component in the caller's package, is an active
 * device administrator, using the system device policy service.
 */
package app;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class DeviceAdminChecker implements AdminChecker {
	public PolicyHelper policyHelper = new PolicyHelper();

	@Override
	public final boolean isAdminActive(Context context, Class<?> receiver) {
		Object systemService = context.getApplicationContext().getSystemService("device_policy");
		DevicePolicyManager devicePolicyManager = (DevicePolicyManager)systemService;
		ComponentName adminComponentName = new ComponentName(context, receiver);
		return devicePolicyManager.isAdminActive(adminComponentName);
	}
}
