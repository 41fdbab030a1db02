package app;

import android.content.Context;
import android.os.Bundle;

public final class PeripheralEvents {
    /**
     * Holds the last recorded event name. An empty name never overwrites it.
     */
    public static String lastEventName = "";

    public static void recordEvent(Bundle bundle) {
        // Only a bundle whose RECORDEVENTS is exactly "1" records an event.
        if (BundleUtils.get(bundle, "RECORDEVENTS", "0").contentEquals("1")) {
            String eventName = BundleUtils.get(bundle, "EVENTNAME", "");
            if (!TextUtil.isEmpty(eventName)) {
                lastEventName = eventName;
            }
        }
    }

    public static void sendEvent(Context context, String peripheral, String eventName, String action) {
        try {
            if (!TextUtil.isEmpty(eventName)) {
                DeviceSettings settings = Services.getSettings();
                new DeviceIds();
                String deviceId = DeviceIds.getDeviceId(context, settings);
                // Publishes to "<eventName>.<action>". The body is brace-wrapped and its values
                // are not quoted.
                Services.getConnection().publish(eventName + "." + action, "{peripheral:" + peripheral + ",deviceID:" + deviceId + "}");
            }
        } catch (Exception e) {
            AppLog.logError("Peripherals.sendPeripheralEvent failed", e);
        }
    }
}
