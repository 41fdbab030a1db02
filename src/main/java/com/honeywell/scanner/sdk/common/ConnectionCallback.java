package com.honeywell.scanner.sdk.common;

import com.honeywell.scanner.sdk.bt.BTDevice;
import com.honeywell.scanner.sdk.dataparser.BarcodeData;
import com.honeywell.scanner.sdk.dataparser.BtnNotifyData;
import com.honeywell.scanner.sdk.dataparser.MenuData;

/**
 * Events of one scanner connection: state (3 connected, 0 disconnected, -1 failed), sent bytes and
 * received data.
 */
public interface ConnectionCallback {
    void onConnectionStatus(int connectState, String connectStatus, BTDevice device);

    void onDataTransmitted(int bytesTransmitted, int total);

    void onBarcodeDataReceived(BarcodeData data, BTDevice device);

    void OnButtonPressedReceived(BtnNotifyData data);

    void onGetScannerInfo(DeviceInfo info);

    void onMenuCommandReceived(MenuData data);

    void onUnProcessedDataReceived(byte[] data);
}
