package com.honeywell.scanner.sdk.common.commonsetting;

import com.honeywell.scanner.sdk.common.CommandBuilder;

/**
 * Starts a scan as the serial trigger does: [SYN]T[CR].
 */
public class ScanningBarcode implements CommandBuilder {
    @Override
    public byte[] buildMenuCommand() {
        return "\026T\r".getBytes();
    }
}
