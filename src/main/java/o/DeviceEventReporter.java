/*
 * Sends a named event through the shared TimestampedLogWriter, with a JSON object of parameters as
 * its payload. The parameters start with a device id from ClientIdProvider. Callers may add
 * entries to params before calling report, which sends only when the device_events and server
 * settings are both 1.
 */
package o;

import com.taltelor.evolve.Evolve;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DeviceEventReporter {

    public Map params = new HashMap();
    private String eventName;


    public DeviceEventReporter(String eventName) {
        this.eventName = eventName;

        app.ClientIdProvider provider = new app.ClientIdProvider();

        String deviceUid = provider.getClientId(Evolve.getAppContext(), EvolveConfig.getInstance());
        // An id longer than 12 characters keeps only its first 12, so a 36-character id becomes
        // its first 12 characters.
        if(deviceUid.length() > 12) {
            deviceUid = deviceUid.substring(0,12);
        }

        params.put("device_uid", deviceUid);
    }

    public final void report() {
        if (EvolveConfig.getInstance().getInt("[defaults]device_events", 0) == 1 &&
                EvolveConfig.getInstance().getInt("[defaults]server", 0) == 1) {
            // The writer is shared and created lazily, so whichever caller creates it first
            // supplies the instance used afterwards.
            if(TimestampedLogWriter.instance == null) {
                TimestampedLogWriter.instance = new TimestampedLogWriter();
            }
            TimestampedLogWriter.instance.send(eventName, new JSONObject(params).toString());
        }
    }

}
