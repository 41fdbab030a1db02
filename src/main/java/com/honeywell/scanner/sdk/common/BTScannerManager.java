package com.honeywell.scanner.sdk.common;

import com.honeywell.scanner.sdk.bt.BTDevice;
import com.honeywell.scanner.sdk.bt.classicbt.connect.GeneralBTScanner;
import com.honeywell.scanner.sdk.dataparser.SData;

import java.util.List;

/**
 * A manager of several scanners addressed by MAC address; the per-scanner form of
 * DeviceBTConnection. Clients register by a key string.
 */
public abstract class BTScannerManager {
    /** 3 connected, 0 not connected. */
    protected int mconnectionState;

    public abstract void onDataReceivedCallback(SData data, BTDevice device, boolean rawData);

    public abstract boolean isBluetoothEnabled();

    public abstract void addConnectionListener(String clientKey, ConnectionCallback callback);

    public abstract void removeConnectionListener(ConnectionCallback callback);

    public abstract int getConnectionListenerSum();

    public abstract int getConnectionState();

    public abstract void setConnectionState(int connectionState);

    public abstract List<GeneralBTScanner> getConnectedScanners();

    public abstract void release(String clientKey);

    public abstract ReturnCode setConfiguration(String macAddress, CommandBuilder builder);

    public abstract ReturnCode setReceivedDataMode(String macAddress, int mode);

    public abstract ReturnCode sendMenuCommand(String macAddress, String command);

    public abstract ReturnCode sendMenuCommand(String macAddress, String command, boolean flag);

    public abstract ReturnCode sendRawData(String macAddress, byte[] data);

    /** Sends data and waits up to 3 s for the tag data answer, copied into response. */
    public abstract ReturnCode sendRawData(String macAddress, byte[] data, byte[] response);

    public abstract void SetSyncFlag(boolean sync);

    public abstract boolean GetSyncFlag();

    public abstract FlashReturnCodes flashFirmwareSeychelles(String macAddress, String filePath);

    public abstract int getFirmwareDownlaodPercent(String macAddress);

    public abstract void setFwTransferBufferSize(String macAddress, int size);
}
