package app;

/**
 * The current HS 50 connection (the same as BelrivioState.device), as ControlApi reads it.
 */
public final class BelrivioHolder {
    public static BelrivioConnection connection;
}
