/*
 * Forwards app events only when both the device-events and server settings are 1. Each event until
 * the final one triggers a device-info request, and every forwarded event, including the final
 * one, goes to a shared log writer. Once the final event has been seen, the listener reports
 * itself inactive and sends no more requests.
 */
package core;

import com.taltelor.evolve.Evolve;

import o.DeviceInfoRequestHandler;
import o.EvolveConfig;
import o.TimestampedLogWriter;

public final class ServerEventListener implements AppEventListener {

    private boolean finished = false;
    public static ServerEventListener instance = null;
    private EvolveConfig config = EvolveConfig.getInstance();

    @Override // core.AppEventListener
    public final boolean isActive() {
        return !this.finished;
    }

    @Override // core.AppEventListener
    public final void notifyServer() {
        new DeviceInfoRequestHandler().handle(Evolve.getAppContext(), null, null);
    }

    @Override // core.AppEventListener
    public final void onEvent(String name, String data) {
        // If either setting is missing or not 1, the event is dropped entirely, even the final
        // one, so the listener stays active.
        if (this.config.getInt("[defaults]device_events", 0) == 1 && this.config.getInt("[defaults]server", 0) == 1) {
            if (name != null && name.contentEquals(ServerNotifier.FINAL_EVENT)) {
                this.finished = true;
            }
            if (!this.finished) {
                new DeviceInfoRequestHandler().handle(Evolve.getAppContext(), null, null);
            }
            // The shared writer is created on first use.
            if (TimestampedLogWriter.instance == null) {
                TimestampedLogWriter.instance = new TimestampedLogWriter();
            }
            TimestampedLogWriter.instance.send(name, data);
        }
    }
}
