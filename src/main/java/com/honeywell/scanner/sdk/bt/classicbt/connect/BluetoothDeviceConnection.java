package com.honeywell.scanner.sdk.bt.classicbt.connect;

import com.honeywell.scanner.sdk.bt.classicbt.utils.BTDeviceConnectionException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * The SPP link to one scanner, opened through BTConnectorImpl. The streams are public for the
 * firmware transfer, which reads and writes them directly.
 */
public class BluetoothDeviceConnection {
    public InputStream inputStream;
    public OutputStream outputStream;
    private final String macAddress;
    private BTDeviceSocket socket;

    public BluetoothDeviceConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    public void open() throws BTDeviceConnectionException {
        try {
            socket = new BTConnectorImpl(macAddress).open();
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (Exception e) {
            socket = null;
            throw new BTDeviceConnectionException(e.getMessage());
        }
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    /** Blocks until bytes arrive and returns them; the end of the stream is a failure. */
    public byte[] read() throws BTDeviceConnectionException {
        try {
            byte[] buffer = new byte[1024];
            int count = inputStream.read(buffer);
            if (count < 0) {
                throw new BTDeviceConnectionException("Connection closed");
            }
            return Arrays.copyOf(buffer, count);
        } catch (Exception e) {
            if (e instanceof BTDeviceConnectionException) throw (BTDeviceConnectionException) e;
            throw new BTDeviceConnectionException(e.getMessage());
        }
    }

    public void write(byte[] data) throws BTDeviceConnectionException {
        try {
            outputStream.write(data);
            outputStream.flush();
        } catch (Exception e) {
            throw new BTDeviceConnectionException(e.getMessage());
        }
    }

    public void close() throws BTDeviceConnectionException {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            throw new BTDeviceConnectionException(e.getMessage());
        } finally {
            socket = null;
        }
    }
}
