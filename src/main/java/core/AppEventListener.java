package core;

/** Told of each app event; core.ServerEventListener passes them on to the server. */
public interface AppEventListener {
    boolean isActive();

    void notifyServer();

    void onEvent(String name, String data);
}
