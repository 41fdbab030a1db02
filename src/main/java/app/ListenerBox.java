package app;

/**
 * Holds a listener; its Key names the registration.
 */
public final class ListenerBox {
    private ListenerBox() {
    }

    public static final class Key {
    }
}
