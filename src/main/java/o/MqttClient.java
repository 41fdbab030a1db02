package o;

import android.content.Context;

import app.MqttManager;

/**
 * The agent's link to the MQTT broker: subscribes its device-message listener and connects through MqttManager when created; undoes both on close.
 */
public final class MqttClient implements MqttClientSource {
    private final DeviceMessagesMqttListener deviceMessages;

    public MqttClient(Context context) {
        deviceMessages = new DeviceMessagesMqttListener(context);
        MqttManager.getInstance().subscribe(deviceMessages.getName(), deviceMessages);
        MqttManager.getInstance().connect(context);
    }

    @Override
    public String key() {
        return "mqtt";
    }

    @Override
    public void close() {
        MqttManager.getInstance().unsubscribe(deviceMessages.getName(), deviceMessages);
        MqttManager.getInstance().disconnect();
    }
}
