package app;

import android.os.Bundle;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;

/**
 * One broker connection of an AndroidMqttClient: the Paho client and its offline buffer options.
 */
public class ClientConnection {
    public final MqttClientService service;
    public final String clientHandle;
    final AndroidMqttClient owner;
    public final MqttAsyncClient client;
    public DisconnectedBufferOptions bufferOptions;

    ClientConnection(MqttClientService service, String clientHandle, AndroidMqttClient owner, MqttAsyncClient client) {
        this.service = service;
        this.clientHandle = clientHandle;
        this.owner = owner;
        this.client = client;
    }

    /**
     * Reports the action named in the bundle as OK or, with the error, as ERROR.
     */
    public class ConnectionActionCallback implements IMqttActionListener {
        private final Bundle bundle;

        public ConnectionActionCallback(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            service.sendToActivity(clientHandle, ResultStatus.OK, bundle);
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            handleException(bundle, exception);
        }
    }

    public void handleException(Bundle bundle, Throwable exception) {
        bundle.putString(".errorMessage", exception.getLocalizedMessage());
        bundle.putSerializable(".exception", exception);
        service.sendToActivity(clientHandle, ResultStatus.ERROR, bundle);
    }
}
