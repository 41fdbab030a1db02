// Stand-in for Honeywell Data Collection (AIDC) SDK AidcManager (proprietary, not on a public registry): created as the AIDC
// service of a Honeywell device does, calling back on the main thread with a manager that makes stand-in readers.
package com.honeywell.aidc;

import android.content.Context;
import android.os.Handler;

public final class AidcManager {
    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }

    private AidcManager() {
    }

    public static void create(Context context, CreatedCallback callback) {
        new Handler(context.getMainLooper()).post(() -> callback.onCreated(new AidcManager()));
    }

    public BarcodeReader createBarcodeReader() throws InvalidScannerNameException {
        return new BarcodeReader();
    }

    public void close() {
    }
}
