/*
 * Contract for a byte-level device connection: open, check and close it, wait for or read
 * available data within timeouts, and write whole or partial command arrays, with read failures
 * reported as BTDeviceConnectionException.
 */
package com.honeywell.scanner.sdk.bt.classicbt.connect;

import com.honeywell.scanner.sdk.bt.classicbt.utils.BTDeviceConnectionException;

public interface BTDeviceConnection {
    int getMaxTimeoutForRead();

    int getTimeToWaitForMoreData();

    int bytesAvailable() throws BTDeviceConnectionException;

    void open();

    boolean isConnected();

    byte[] read() throws BTDeviceConnectionException;

    void waitForData(int timeout) throws BTDeviceConnectionException;

    void write(byte[] command);

    void write(byte[] command, int offset, int length);

    void close();

    @Override
    String toString();
}
