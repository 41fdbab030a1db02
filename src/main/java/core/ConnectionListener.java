package core;

/**
 * Receives the MQTT connection state: 0 not connected, 1 connected, 2 message arrived, 3 delivery complete.
 */
public interface ConnectionListener {
    void OnStatusChange(int status);
}
