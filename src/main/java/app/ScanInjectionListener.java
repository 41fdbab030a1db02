package app;

import android.os.Bundle;

import com.taltelor.device.plugins.generic.AccessibilityInputInjection;
import com.taltelor.evolve.Evolve;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.json.JSONException;
import org.json.JSONObject;

import common.InputInjector;
import o.EvolveConfig;
import o.Logger;
import o.ValueListener;

/**
 * Passes each scan of the active scanner module, and each scan a BLE peripheral relays to the
 * primary while its pairing screen is not showing, to the accessibility injection service, once
 * the user has enabled it, while another app is in front (Evolve's own screens listen themselves).
 */
public final class ScanInjectionListener implements PropertyChangeListener, ValueListener {
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        Bundle scan = (Bundle) event.getNewValue();
        onScanResult(scan.getString("scan_data"), scan.getString("scan_data_type"), scan.getString("scan_taltelor_symbology"));
    }

    @Override
    public void onScanResult(String value, String symbology, String slSymbology) {
        InputInjector injector = AccessibilityInputInjection.getInstance(EvolveConfig.getInstance());
        if (injector != null && !Evolve.isInForeground()) {
            injector.injectScan(value, symbology, slSymbology);
        }
    }

    /**
     * Gets the lines of a bulk message one by one, the bulk line first: the queued scans among
     * them are taken like single ones (one without data is dropped); other lines are left alone.
     */
    @Override
    public void onMessage(String message) {
        if (!message.startsWith("[scan] -- ")) {
            return;
        }
        try {
            JSONObject scan = new JSONObject(message.substring("[scan] -- ".length()));
            String value = scan.optString("data");
            if (!value.isEmpty()) {
                onScanResult(value, scan.optString("sym"), scan.optString("slsym"));
            }
        } catch (JSONException e) {
            Logger.error("ScanInjectionListener.onMessage", e);
        }
    }
}
