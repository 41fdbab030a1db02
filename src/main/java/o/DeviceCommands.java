package o;

import app.BelrivioConnection;
import protocol.RgbColor;
import protocol.TriggerBeeperBurstCommand;
import protocol.TriggerLedBurstCommand;

/**
 * Feedback commands of one HS 50, built by the protocol's command classes (which check their
 * ranges) and sent over its connection.
 */
public final class DeviceCommands {
    private final BelrivioConnection connection;

    DeviceCommands(BelrivioConnection connection) {
        this.connection = connection;
    }

    /**
     * Lights the LED white once for pulse ms (10..4095).
     */
    public Task<Object> triggerLedBurst(int pulse) {
        return run(() -> connection.send(new TriggerLedBurstCommand(1, pulse, pulse, new RgbColor(255, 255, 255), null)));
    }

    /**
     * Beeps repeat times: pulse and period in ms (10..4095), intensity 0..100.
     */
    public Task<Object> triggerBeeperBurst(int repeat, int pulse, int period, int intensity) {
        return run(() -> connection.send(new TriggerBeeperBurstCommand(repeat, pulse, period, intensity, null)));
    }

    /**
     * Runs the send as a task: a refused or failed command fails the task instead of throwing.
     */
    private static Task<Object> run(Runnable send) {
        Task<Object> task = new Task<>();
        try {
            send.run();
            task.complete(null);
        } catch (Exception e) {
            Logger.error("DeviceCommands: " + e);
            task.fail(e);
        }
        return task;
    }
}
