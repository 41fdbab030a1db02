package com.honeywell.scanner.sdk.common;

/**
 * A setting that turns itself into the menu command bytes sent to the scanner.
 */
public interface CommandBuilder {
    byte[] buildMenuCommand();
}
