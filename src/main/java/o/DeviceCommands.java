package o;

import app.BelrivioConnection;

/**
 * Feedback commands of one HS 50, sent over its connection.
 */
public final class DeviceCommands {
    private final BelrivioConnection connection;

    DeviceCommands(BelrivioConnection connection) {
        this.connection = connection;
    }

    /**
     * Lights the LED white once for pulse ms (10..4095): repeat (2 hex digits), pulse and period
     * (3 each), then red, green and blue (2 each).
     */
    public void triggerLedBurst(int pulse) {
        connection.sendCommand("TriggerLEDBurst", String.format("%02X%03X%03X%02X%02X%02X", 1, pulse, pulse, 255, 255, 255));
    }
}
