package o;

/**
 * A connection kept in MqttClientRegistry under its key; closed when it is removed.
 */
public interface MqttClientSource {
    String key();

    void close();
}
