package o;

import android.content.Context;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer that initializes the serial port when it is enabled.
 */
public final class SerialPortObserver implements Observer {
    /**
     * Receives configuration-change notifications and either initializes the serial port or falls
     * back to the connection manager.
     */
    private SerialPortInitializer initializer;
    private Configuration configuration;
    private Context context;

    public SerialPortObserver(SerialPortInitializer initializer, Configuration configuration, Context context) {
        this.initializer = initializer;
        this.configuration = configuration;
        this.context = context;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        SerialPortInitializer serialPortInitializer = initializer;
        Configuration config = configuration;
        final Context context = this.context;

        // Only the value 1 enables the serial port; any other value takes the connection manager
        // path.
        if (config.getInt("[linde_serial_port]enabled") == 1) {
            serialPortInitializer.initialize(config, context);
        } else {
            if (ConnectionManager.instance == null) {
                ConnectionManager.instance = new ConnectionManager();
            }
            ConnectionManager.instance.start(context);
            if (ConnectionManager.instance == null) {
                ConnectionManager.instance = new ConnectionManager();
            }
            // Cleared after start, so whatever callback was set before is not kept once the
            // connection has started.
            ConnectionManager.instance.connectionCallback = null;
        }
    }
}
