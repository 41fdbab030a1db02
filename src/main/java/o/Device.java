package o;

import app.BelrivioConnection;

/**
 * The connected HS 50 as the listener callbacks see it: its LED commands.
 */
public final class Device {
    public final DeviceCommands commands;

    public Device(BelrivioConnection connection) {
        this.commands = new DeviceCommands(connection);
    }
}
