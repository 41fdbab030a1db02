package o;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * MQTT failure with Paho's reason code and message, e.g. 32202 (too many publishes in progress).
 */
public class MessagingException extends Exception {
    public final int reasonCode;

    public MessagingException(int reasonCode) {
        super(new MqttException(reasonCode).getMessage());
        this.reasonCode = reasonCode;
    }
}
