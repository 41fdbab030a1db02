package app;

import android.os.Bundle;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;

/**
 * A pending client action, stored by AndroidMqttClient.storeToken until its result is reported.
 */
public class MqttAndroidToken {
    private final IMqttActionListener listener;

    public MqttAndroidToken(AndroidMqttClient client, Object userContext, IMqttActionListener listener, String[] topics, int type, Throwable exception) {
        this.listener = listener;
    }

    void complete(ResultStatus status, Bundle bundle) {
        if (listener == null) {
            return;
        }
        if (status == ResultStatus.OK) {
            listener.onSuccess(null);
        } else {
            listener.onFailure(null, (Throwable) bundle.getSerializable(".exception"));
        }
    }
}
