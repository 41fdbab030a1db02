package com.honeywell.scanner.sdk.dataparser;

/**
 * Receives each block the parser identified.
 */
public interface DataParserReceiveDataCallback {
    void onDataReceived(SData data);
}
