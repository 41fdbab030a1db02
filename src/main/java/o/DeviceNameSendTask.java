package o;

import android.util.Pair;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Timer task that sends "[info] -- " plus a one-entry JSON object, built from the pair, to the
 * connected peer.
 */
public final class DeviceNameSendTask extends TimerTask {
    private BleGattServer bleServer;
    private Timer timer;
    private Pair namePair;

    public DeviceNameSendTask(BleGattServer server, Timer timer, Pair pair) {
        this.bleServer = server;
        this.timer = timer;
        this.namePair = pair;
    }

    @Override
    public final void run() {
        try {
            if (this.bleServer.isConnected()) {
                BleGattServer server = this.bleServer;
                StringBuilder builder = new StringBuilder("[info] -- ");
                Pair pair = this.namePair;
                JSONObject object = new JSONObject();
                object.put((String) pair.first, pair.second);
                String message = builder.append(object.toString()).toString();

                // Success cancels the timer. Each failure increments the count on the server,
                // which persists across tasks; when it reaches 3, the timer is cancelled and the
                // peer disconnected.
                if (server.sendMessage(message, true)) {
                    this.timer.cancel();
                    return;
                }
                this.bleServer.attemptCount++;
                StringBuilder logMessage = new StringBuilder().append(this.bleServer.tag).append("**** sendDeviceNameToPeripheral failed, attempt ")
                        .append(this.bleServer.attemptCount);
                Logger.warn(logMessage.toString());
                if (this.bleServer.attemptCount >= 3) {
                    this.timer.cancel();
                    this.bleServer.disconnect();
                    return;
                }
                return;
            }
            // Without a connection the timer is cancelled, so no further attempts follow.
            this.timer.cancel();
        } catch (JSONException ex) {
            String serverTag = this.bleServer.tag;
            Logger.error(serverTag + ".sendDeviceNameToPeripheral", ex);
        }
    }
}
