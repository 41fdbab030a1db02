package app;

import android.content.Context;

import java.util.Timer;

import o.ConnectionManager;

/**
 * A line-based TCP client over a ConnectionManager link. Its SocketReceiver thread hands it each line the server
 * sends; a keep-alive timer runs while the link is up.
 */
public abstract class SocketClient {
    final String name;
    final Context context;
    final ConnectionManager connection;
    volatile Thread receivingThread;
    volatile boolean stopping;
    volatile boolean disconnectRequested;
    final KeepAlive keepAlive = new KeepAlive();

    protected SocketClient(String name, Context context, ConnectionManager connection) {
        this.name = name;
        this.context = context;
        this.connection = connection;
    }

    /** Handles one line from the server; true ends the receive loop. */
    abstract boolean handleMessage(String message);

    /** The keep-alive timer; stopped whenever the receive loop ends. */
    static final class KeepAlive {
        Timer timer;

        synchronized void stop() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
}
