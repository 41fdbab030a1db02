/*
 * Connects the app to Honeywell barcode hardware through the AIDC library, reusing one
 * HoneywellBarcodeReceiver for its whole life. initialize stores the caller's listener on that
 * receiver, asks AidcManager to create itself with a callback bound to the receiver, and registers
 * the same receiver for a barcode broadcast. getComponent hands the receiver out. release detaches
 * it in the reverse order: listeners, reader, manager, then the broadcast registration.
 */
package app;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.honeywell.aidc.AidcManager;

import java.beans.PropertyChangeListener;

import o.EvolveConfig;
import o.Logger;

public final class HoneywellScannerProvider implements ScannerModule {
    private HoneywellBarcodeReceiver barcodeReceiver = new HoneywellBarcodeReceiver();
    private final String tag = getClass().getSimpleName();

    @Override
    public final boolean isSupported() {
        return Build.BRAND.equals("Honeywell");
    }

    @Override
    public final boolean initialize(Context context, EvolveConfig listener) {
        // Repeats the isSupported test, so on any other brand initialize does nothing and returns
        // false.
        if (!Build.BRAND.equals("Honeywell")) {
            return false;
        }
        boolean initialized;
        HoneywellBarcodeReceiver receiver = this.barcodeReceiver;
        receiver.listener = listener;
        try {
            // The manager arrives later in the callback, so true here means creation was
            // requested, not that a reader is open.
            AidcManager.create(context.getApplicationContext(), new AidcCreatedCallback(receiver));
            IntentFilter intentFilter = new IntentFilter("com.taltelor.intent.action.BARCODE");
            intentFilter.addCategory("android.intent.category.DEFAULT");
            // Registration uses the application context, which is why release also unregisters
            // through getApplicationContext.
            context.getApplicationContext().registerReceiver(receiver, intentFilter);
            initialized = true;
        } catch (Exception e) {
            initialized = false;
            Logger.error(receiver.tag + ".initialize Exception: ", e);
        }
        return initialized;
    }

    @Override
    public final Object getComponent(String name) {
        // Any other name yields null, and a null name throws because contentEquals is called on
        // it.
        return name.contentEquals(ScanPlugin.SERVICE_KEY) ? this.barcodeReceiver : null;
    }

    @Override
    public final void release(Context context) {
        HoneywellBarcodeReceiver receiver = this.barcodeReceiver;
        try {
            for (PropertyChangeListener propertyChangeListener : receiver.changeSupport.getPropertyChangeListeners()) {
                receiver.changeSupport.removePropertyChangeListener(propertyChangeListener);
            }
            if (receiver.barcodeReader != null) {
                receiver.barcodeReader.removeBarcodeListener(receiver);
                receiver.barcodeReader.removeTriggerListener(receiver);
            }
            // Each field is nulled after closing, so a repeated release skips both closes; the
            // second unregisterReceiver then throws, and the catch logs it.
            if (receiver.barcodeReader != null) {
                receiver.barcodeReader.close();
                receiver.barcodeReader = null;
            }
            if (receiver.aidcManager != null) {
                receiver.aidcManager.close();
                receiver.aidcManager = null;
            }
            context.getApplicationContext().unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.error(receiver.tag + ".onUninitialize exception", e);
        }
    }
}
