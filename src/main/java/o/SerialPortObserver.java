/*
 * Reacts to configuration change notifications by starting the serial port when its enabled
 * setting is 1, and otherwise stopping the shared serial helper and detaching its listener.
 */
package o;

import android.content.Context;

import agent.TruckSerialSupport;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer that initializes the serial port when it is enabled.
 */
public final class SerialPortObserver implements Observer {
    private TruckSerialSupport initializer;
    private EvolveConfig configuration;
    private Context context;

    public SerialPortObserver(TruckSerialSupport initializer, EvolveConfig configuration, Context context) {
        this.initializer = initializer;
        this.configuration = configuration;
        this.context = context;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        TruckSerialSupport serialPortInitializer = initializer;
        EvolveConfig config = configuration;
        final Context context = this.context;

        // Reads the setting on each notification, so turning it on or off takes effect at the next
        // update.
        if (config.getInt("[linde_serial_port]enabled") == 1) {
            serialPortInitializer.start(config, context);
        } else {
            // Creates the shared helper if none exists yet, so that stopping it never acts on
            // null.
            if (SerialHelper.instance == null) {
                SerialHelper.instance = new SerialHelper();
            }
            SerialHelper.instance.stop(context);
            if (SerialHelper.instance == null) {
                SerialHelper.instance = new SerialHelper();
            }
            // Clearing the listener after stopping detaches whatever was receiving serial events.
            SerialHelper.instance.listener = null;
        }
    }
}
