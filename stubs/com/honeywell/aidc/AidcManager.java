// Stand-in for Honeywell Data Collection (AIDC) SDK AidcManager (proprietary, not on a public registry): no AIDC service on this host, so create never calls back.
package com.honeywell.aidc;

import android.content.Context;

public final class AidcManager {
    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }

    public static void create(Context context, CreatedCallback callback) {
    }

    public BarcodeReader createBarcodeReader() throws InvalidScannerNameException {
        return new BarcodeReader();
    }

    public void close() {
    }
}
