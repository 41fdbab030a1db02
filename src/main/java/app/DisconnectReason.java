package app;

/**
 * Why a device connection is closed.
 */
public final class DisconnectReason {
    public enum Reason {
        DEVICE_SHUTDOWN_USER
    }
}
