package o;

import app.MqttManager;

/**
 * Publishes text replies on an MQTT topic through the process's MqttManager.
 */
public final class MessagePublisher {
    public static MessagePublisher instance;

    public void publish(String topic, String payload) {
        MqttManager.getInstance().publish(topic, payload.getBytes());
    }
}
