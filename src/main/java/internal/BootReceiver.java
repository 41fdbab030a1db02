/*
 * Handles the boot-completed broadcast in two steps. First it starts the agent service when the
 * "[defaults]auto_start_service" config value is 1. Then, if reboot telemetry is enabled, it sends
 * a reboot event that carries a shortened client id through a shared writer. Exceptions are caught
 * and logged rather than propagated.
 */
package internal;

import com.taltelor.evolve.Evolve;
import com.taltelor.evolve.EvolveAgentService;

import app.ClientIdProvider;
import app.RebootEvent;
import o.EvolveConfig;
import o.Logger;
import o.TimestampedLogWriter;

public class BootReceiver extends android.content.BroadcastReceiver {

    public BootReceiver() {
    }

    @Override
    public void onReceive(android.content.Context context,
                          android.content.Intent intent) {

        try {

            Logger.info("BootReceiver.onReceive() running...");

            if (intent.getAction().equalsIgnoreCase(android.content.Intent.ACTION_BOOT_COMPLETED)) {

                // The default of 0 means the service starts only when the key is explicitly set to
                // 1.
                if (EvolveConfig.getInstance().getInt("[defaults]auto_start_service", 0) == 1) {
                    Logger.info("Evolve Agent Bootup is starting the Agent Service.");
                    EvolveAgentService.start(context);
                } else {
                    Logger.info("Evolve Agent Bootup is not starting the Agent Service.");
                }

                RebootEvent telemetry = new RebootEvent();
                if (telemetry.isEnabled()) {

                    ClientIdProvider deviceIdentity = new ClientIdProvider();
                    String androidId = deviceIdentity.getClientId(Evolve.getContext(), EvolveConfig.getInstance());

                    // Keeps at most the first 12 characters, so a 16-character id becomes its
                    // first 12 and shorter ids pass unchanged.
                    if (androidId.length() > 12) {
                        androidId = androidId.substring(0, 12);
                    }
                    String dataString = String.format("{\"device_uid\":\"%s\"}", androidId);

                    android.util.Log.i(RebootEvent.TITLE, String.format("Rebooted"));

                    // Creates the shared writer on first use and reuses it on later boots.
                    if (TimestampedLogWriter.instance == null) {
                        TimestampedLogWriter.instance = new TimestampedLogWriter();
                    }
                    TimestampedLogWriter.instance.send("com.taltelor.evolveagent.device.reboot", dataString);
                }

            }

        } catch (Exception ex) {

            Logger.error("BootReceiver.onReceive() Exception: " + ex);

        }

    }

}
