package app;

import android.os.Bundle;

import com.taltelor.device.plugins.generic.AccessibilityInputInjection;
import com.taltelor.evolve.Evolve;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import common.InputInjector;
import o.EvolveConfig;

/**
 * Passes each scan of the active scanner module to the accessibility injection service, once the
 * user has enabled it, while another app is in front (Evolve's own screens listen themselves).
 */
final class ScanInjectionListener implements PropertyChangeListener {
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        Bundle scan = (Bundle) event.getNewValue();
        InputInjector injector = AccessibilityInputInjection.getInstance(EvolveConfig.getInstance());
        if (injector != null && !Evolve.isInForeground()) {
            injector.injectScan(scan.getString("scan_data"), scan.getString("scan_data_type"), scan.getString("scan_taltelor_symbology"));
        }
    }
}
