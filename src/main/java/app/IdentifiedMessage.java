package app;

/**
 * Message that carries an MQTT message id.
 */
public interface IdentifiedMessage {
    int getMessageId();
}
