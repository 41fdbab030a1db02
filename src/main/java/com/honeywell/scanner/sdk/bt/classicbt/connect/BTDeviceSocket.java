package com.honeywell.scanner.sdk.bt.classicbt.connect;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A connected serial socket to a scanner.
 */
public interface BTDeviceSocket {
    void connect();

    InputStream getInputStream();

    OutputStream getOutputStream();

    boolean isConnected();

    void close();
}
