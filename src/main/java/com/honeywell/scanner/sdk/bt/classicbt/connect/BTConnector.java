/*
 * Contract for opening a connection that yields a connected BTDeviceSocket.
 */
package com.honeywell.scanner.sdk.bt.classicbt.connect;

public interface BTConnector {
    BTDeviceSocket open();
}
