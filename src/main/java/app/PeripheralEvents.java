/*
 * Keeps the last recorded event name in shared static state and sends peripheral events for it.
 * recordEvent updates lastEventName only when RECORDEVENTS is "1" and EVENTNAME is non-empty.
 */
package app;

import android.content.Context;
import android.os.Bundle;

import o.BundleUtils;
import o.EvolveConfig;
import o.HexStrings;
import o.Logger;
import o.TimestampedLogWriter;

public final class PeripheralEvents {
    public static String lastEventName = "";

    public static void recordEvent(Bundle bundle) {
        if (BundleUtils.get(bundle, "RECORDEVENTS", "0").contentEquals("1")) {
            String eventName = BundleUtils.get(bundle, "EVENTNAME", "");
            if (!HexStrings.isNullOrEmpty(eventName)) {
                lastEventName = eventName;
            }
        }
    }

    public static void sendEvent(Context context, String peripheral, String eventName, String action) {
        try {
            if (!HexStrings.isNullOrEmpty(eventName)) {
                EvolveConfig settings = EvolveConfig.getInstance();
                ClientIdProvider ids = new ClientIdProvider();
                String deviceId = ids.getClientId(context, settings);
                // With eventName "scan" and action "display", this sends "scan.display" with
                // {peripheral:Zebra HD4000,deviceID:<id>}, values unquoted. An empty name sends
                // nothing, and any failure is only logged.
                new TimestampedLogWriter().send(eventName + "." + action, "{peripheral:" + peripheral + ",deviceID:" + deviceId + "}");
            }
        } catch (Exception e) {
            Logger.error("Peripherals.sendPeripheralEvent failed", e);
        }
    }
}
