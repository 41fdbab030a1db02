package app;

/**
 * Outcome of a client action, as reported by MqttClientService.sendToActivity.
 */
public enum ResultStatus {
    ERROR,
    OK
}
