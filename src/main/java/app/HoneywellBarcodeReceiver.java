package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.TriggerStateChangeEvent;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import o.EvolveConfig;
import o.Logger;

/**
 * Scans of a Honeywell device, from the AIDC reader or the com.taltelor.intent.action.BARCODE
 * intent output, fired as "scan" property changes with the same Bundle as the other scanners.
 */
public final class HoneywellBarcodeReceiver extends BroadcastReceiver
        implements BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener, ScanPlugin {
    final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    EvolveConfig listener;
    AidcManager aidcManager;
    BarcodeReader barcodeReader;
    final String tag = getClass().getSimpleName();
    final String name = tag;

    private void fireScan(String data, String codeId) {
        Bundle result = new Bundle();
        result.putString("scan_data", data);
        result.putString("scan_data_type", codeId);
        result.putString("scan_symbology", "Unknwn Symbology");
        result.putString("scan_taltelor_symbology", "00");
        changeSupport.firePropertyChange("scan", null, result);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fireScan(intent.getStringExtra("data"), intent.getStringExtra("codeId"));
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {
        fireScan(event.getBarcodeData(), event.getCodeId());
    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent event) {
        Logger.debug(tag + ".onFailureEvent");
    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent event) {
        Logger.debug(tag + ".onTriggerEvent " + event.getState());
    }

    @Override
    public void addScanListener(PropertyChangeListener l) {
        changeSupport.addPropertyChangeListener(l);
    }

    @Override
    public void removeScanListener(PropertyChangeListener l) {
        changeSupport.removePropertyChangeListener(l);
    }

    @Override
    public Bundle getPluginConfig(String packageName) {
        return new Bundle();
    }

    @Override
    public void enable(Context context) {
        if (barcodeReader != null) barcodeReader.claim();
    }

    @Override
    public void disable(Context context) {
        if (barcodeReader != null) barcodeReader.release();
    }
}
