package o;

import app.BelrivioConnection;

/**
 * The connected HS 50 as the listener callbacks see it: its feedback commands.
 */
public final class Device {
    public final DeviceCommands commands;
    private final BelrivioConnection connection;

    public Device(BelrivioConnection connection) {
        this.connection = connection;
        this.commands = new DeviceCommands(connection);
    }

    public void vibrate(Haptics.Pattern pattern) {
        connection.sendCommand("TriggerVibratorBurst", pattern.payload);
    }
}
