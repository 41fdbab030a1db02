package app;

/**
 * AUTO_ACK: messages are acknowledged as they arrive; MANUAL_ACK: the receiver acknowledges them.
 */
public enum AcknowledgeMode {
    AUTO_ACK,
    MANUAL_ACK
}
