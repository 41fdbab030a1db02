package app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * Passes BluetoothCommsService events to every registered handler: what 1 carries the state in
 * arg1, 2 the read bytes (length in arg1, buffer in obj), 4 and 5 a data bundle.
 */
final class MessageBroadcaster {
    final HashMap<String, Handler> handlers = new HashMap<>();

    synchronized void broadcastState(int state) {
        for (Handler handler : handlers.values()) {
            handler.obtainMessage(1, state, -1).sendToTarget();
        }
    }

    synchronized void broadcastData(int length, byte[] buffer) {
        for (Handler handler : handlers.values()) {
            handler.obtainMessage(2, length, -1, buffer).sendToTarget();
        }
    }

    synchronized void broadcastWithBundle(int what, Bundle bundle) {
        for (Handler handler : handlers.values()) {
            Message message = handler.obtainMessage(what);
            message.setData(bundle);
            message.sendToTarget();
        }
    }
}
