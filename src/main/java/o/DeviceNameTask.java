package o;

import android.util.Pair;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends this primary's name to the peripheral, three times, then stops its timer. */
final class DeviceNameTask extends TimerTask {
    private final BleGattServer connection;
    private final Timer timer;
    private final Pair<String, String> name;

    DeviceNameTask(BleGattServer connection, Timer timer, Pair<String, String> name) {
        this.connection = connection;
        this.timer = timer;
        this.name = name;
    }
    @Override
    public void run() {
        JSONObject info = new JSONObject();
        try {
            info.put(name.first, name.second);
        } catch (JSONException e) {
            return;
        }
        connection.sendMessage("[info] -- " + info, false);
        if (++connection.nameSendCount >= 3) timer.cancel();
    }
}
