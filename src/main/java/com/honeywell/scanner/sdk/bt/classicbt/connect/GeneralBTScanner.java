package com.honeywell.scanner.sdk.bt.classicbt.connect;

import android.bluetooth.BluetoothSocket;

import com.honeywell.scanner.sdk.common.ReturnCode;
import com.honeywell.scanner.sdk.dataparser.MenuHandler;

import java.io.IOException;

/**
 * One scanner connected over an SPP socket, as BTClassicScannerManagerImpl addresses it by MAC.
 */
public class GeneralBTScanner {
    private final BluetoothSocket mSocket;
    private final String mDeviceName;
    private int mReceivedDataMode = 0;

    public GeneralBTScanner(BluetoothSocket socket, String deviceName) {
        mSocket = socket;
        mDeviceName = deviceName;
    }

    public BluetoothSocket getBTSocket() {
        return mSocket;
    }

    public String getBTAddress() {
        return mSocket.getRemoteDevice().getAddress();
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    /** 0 parsed data, 1 raw data; other modes are refused. */
    public ReturnCode setReceivedDataMode(int mode) {
        if (mode != 0 && mode != 1)
            return ReturnCode.Error_Parameter;
        mReceivedDataMode = mode;
        return ReturnCode.Success;
    }

    /** Built as DeviceClassicBTConnection.sendMenuCommand(command, flag) builds it. */
    public ReturnCode sendMenuCommand(String command, boolean flag) {
        if (command.length() < 6)
            return sendRawData(new byte[1]);
        return sendRawData(MenuHandler.buildMenuCmd(command, (byte) 0, (byte) (flag ? 1 : 0)).getBytes());
    }

    public ReturnCode sendRawData(byte[] data) {
        try {
            mSocket.getOutputStream().write(data);
            return ReturnCode.Success;
        } catch (IOException e) {
            return ReturnCode.NO_CONNECTION;
        }
    }
}
