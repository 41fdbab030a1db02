package app;

import android.content.Context;

import java.util.Observer;

/** A free-form imager of the host device: observers get each frame as a Bundle with "bitmap". */
public interface ImagerPlugin {
    /** The key the device's imager is registered under in core.ServiceLocator. */
    String KEY = "imager";

    boolean isSupported();

    void enable(Context context);

    void disable(Context context);

    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    void triggerScan(Context context);
}
