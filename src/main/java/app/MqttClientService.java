package app;

import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a client's broker connections by client handle and reports each action's result back to
 * the client.
 */
public class MqttClientService {
    public final Map<String, ClientConnection> connections = new ConcurrentHashMap<>();

    public void trace(String severity, String message) {
        Log.println("error".equals(severity) ? Log.ERROR : Log.DEBUG, "MqttClientService", message);
    }

    /**
     * The client of the handle completes the token named by the bundle's ".activityToken".
     */
    public void sendToActivity(String clientHandle, ResultStatus status, Bundle bundle) {
        ClientConnection connection = connections.get(clientHandle);
        if (connection != null) {
            connection.owner.onResult(status, bundle);
        }
    }
}
