package app;

import android.content.Context;
import android.os.Build;

import com.symbol.emdk.EMDKManager;

import core.MacAddressProvider;
import core.ServiceLocator;

import o.EvolveConfig;

/**
 * The Zebra module: scans come through DataWedge (ZebraScannerManager); once EMDK opens, the
 * Bluetooth MAC is read from OEMInfo (ZebraBluetoothManager); images come from ZebraFreeformImager.
 */
public final class PrimaryScannerModule implements ScannerModule, EMDKManager.EMDKListener {
    private final ZebraScannerManager scanner = new ZebraScannerManager();
    private final ZebraBluetoothManager bluetooth = new ZebraBluetoothManager();
    private EMDKManager emdkManager;

    @Override
    public boolean isSupported() {
        return Build.MANUFACTURER.equals("Zebra Technologies");
    }

    @Override
    public boolean initialize(Context context, EvolveConfig config) {
        scanner.start(context, config);
        bluetooth.context = context.getApplicationContext();
        ServiceLocator.register(MacAddressProvider.KEY, bluetooth);
        ServiceLocator.register(ImagerPlugin.KEY, new ZebraFreeformImager());
        EMDKManager.getEMDKManager(context.getApplicationContext(), this);
        return true;
    }

    @Override
    public void onOpened(EMDKManager manager) {
        emdkManager = manager;
        bluetooth.helper = new ZebraEmdkHolder(manager);
    }

    @Override
    public void onClosed() {
        emdkManager = null;
        bluetooth.helper = null;
    }

    @Override
    public Object getComponent(String name) {
        return ScanPlugin.SERVICE_KEY.equals(name) ? scanner : null;
    }

    @Override
    public void release(Context context) {
        scanner.stop(context.getApplicationContext());
        if (emdkManager != null) {
            emdkManager.release();
            onClosed();
        }
    }
}
