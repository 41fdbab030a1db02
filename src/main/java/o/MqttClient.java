package o;

import android.content.Context;

import app.MqttManager;

/**
 * The agent's link to the MQTT broker: connects through MqttManager when created, disconnects on close.
 */
public final class MqttClient implements MqttClientSource {
    public MqttClient(Context context) {
        MqttManager.getInstance().connect(context);
    }

    @Override
    public String key() {
        return "mqtt";
    }

    @Override
    public void close() {
        MqttManager.getInstance().disconnect();
    }
}
