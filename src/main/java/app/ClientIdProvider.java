package app;

import android.content.Context;
import android.provider.Settings;

import o.EvolveConfig;

/**
 * The MQTT client id: [defaults]uid_override when set, else the device's ANDROID_ID.
 */
public class ClientIdProvider {
    public String getClientId(Context context, EvolveConfig config) {
        String uid = config.getString("[defaults]uid_override");
        if (!StringUtil.isNullOrEmpty(uid)) {
            return uid;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
