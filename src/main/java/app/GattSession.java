package app;

/** A GATT session; GattCallbackListener receives its events. No caller reads a member. */
public final class GattSession {
    public static final class Event {
    }
}
