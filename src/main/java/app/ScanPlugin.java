package app;

import android.content.Context;
import android.os.Bundle;

import java.beans.PropertyChangeListener;

/**
 * A scanner of the host device: listeners get each scan as a property change whose new value is a
 * Bundle (scan_data, scan_data_type, scan_symbology, scan_taltelor_symbology).
 */
public interface ScanPlugin {
    /** The key the active scanner is registered under in core.ServiceLocator. */
    String SERVICE_KEY = "scanner";

    void addScanListener(PropertyChangeListener listener);

    void removeScanListener(PropertyChangeListener listener);

    Bundle getPluginConfig(String packageName);

    void enable(Context context);

    void disable(Context context);
}
