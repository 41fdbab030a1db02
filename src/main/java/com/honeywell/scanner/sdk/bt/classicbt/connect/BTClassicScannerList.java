package com.honeywell.scanner.sdk.bt.classicbt.connect;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The scanners the classic scanner manager has connected.
 */
public class BTClassicScannerList {
    private final Context mContext;
    private final List<GeneralBTScanner> mGenericBtScanner = new CopyOnWriteArrayList<>();

    public BTClassicScannerList(Context context) {
        mContext = context;
    }

    public List<GeneralBTScanner> getmGenericBtScanner() {
        return mGenericBtScanner;
    }
}
