package app;

import android.content.Context;
import android.os.Bundle;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An MQTT client for one server URI and client id on the Paho async client. Its events go to every
 * callback in callbacks.
 */
public class AndroidMqttClient {
    public final List<MqttCallbackExtended> callbacks = new CopyOnWriteArrayList<>();
    public final MqttClientService service = new MqttClientService();
    public final String clientHandle;
    private final String serverUri;
    private final String clientId;
    private final AcknowledgeMode ackMode;
    private final Map<String, MqttAndroidToken> tokens = new HashMap<>();
    private int tokenNumber = 0;

    public AndroidMqttClient(Context context, String serverUri, String clientId, AcknowledgeMode ackMode) {
        this.serverUri = serverUri;
        this.clientId = clientId;
        this.ackMode = ackMode;
        this.clientHandle = serverUri + ":" + clientId + ":" + context.getPackageName();
    }

    /**
     * Opens a new connection under this client's handle; the outcome goes to the listener.
     */
    public void connect(MqttConnectOptions options, IMqttActionListener listener) throws MqttException {
        close();
        MqttAsyncClient client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
        client.setManualAcks(ackMode == AcknowledgeMode.MANUAL_ACK);
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                for (MqttCallbackExtended callback : callbacks) {
                    callback.connectComplete(reconnect, serverURI);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                for (MqttCallbackExtended callback : callbacks) {
                    callback.connectionLost(cause);
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                for (MqttCallbackExtended callback : callbacks) {
                    callback.messageArrived(topic, message);
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                for (MqttCallbackExtended callback : callbacks) {
                    callback.deliveryComplete(token);
                }
            }
        });
        service.connections.put(clientHandle, new ClientConnection(service, clientHandle, this, client));
        client.connect(options, null, listener);
    }

    public boolean isConnected() {
        ClientConnection connection = service.connections.get(clientHandle);
        return connection != null && connection.client.isConnected();
    }

    public void disconnect() throws MqttException {
        service.connections.get(clientHandle).client.disconnect();
    }

    /**
     * Disconnects (waiting at most a second) and closes the connection under this client's handle, if any.
     */
    public void close() {
        ClientConnection previous = service.connections.get(clientHandle);
        if (previous != null) {
            try {
                previous.client.disconnectForcibly(0, 1000);
            } catch (MqttException ignored) {
            }
            try {
                previous.client.close();
            } catch (MqttException ignored) {
            }
        }
    }

    /**
     * Keeps the token until the result of its action arrives; returns the key that names it.
     */
    public synchronized String storeToken(MqttAndroidToken token) {
        String key = Integer.toString(tokenNumber++);
        tokens.put(key, token);
        return key;
    }

    synchronized void onResult(ResultStatus status, Bundle bundle) {
        MqttAndroidToken token = tokens.remove(bundle.getString(".activityToken"));
        if (token != null) {
            token.complete(status, bundle);
        }
    }

    public void subscribe(String topic, IMqttActionListener listener) throws MqttException {
        service.connections.get(clientHandle).client.subscribe(topic, 0, null, listener);
    }

    public void subscribeWithListener(String topic, int qos, IMqttMessageListener listener) throws MqttException {
        service.connections.get(clientHandle).client.subscribe(topic, qos, listener);
    }
}
