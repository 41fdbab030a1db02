package o;

/**
 * A connection kept in Metrics under its key; closed when it is removed.
 */
public interface MqttClientSource {
    String key();

    void close();
}
