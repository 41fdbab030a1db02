package com.honeywell.scanner.sdk.common;

/**
 * Result of a firmware flash, numbered as DeviceBTConnection.flashFirmwareSeychelles documents.
 */
public enum FlashReturnCodes {
    OPERATION_SUCCESSFUL,
    NO_DATA,
    UNKNOWN_HARDWARE,
    HEADER_SIZE_MISMATCH,
    HEADER_CHECKSUM,
    WRITE_TIMEOUT,
    WRITE_FAILURE,
    FILE_OPEN_FAILURE,
    ALREADY_DOWNLOADING,
    FLASH_NOT_SUPPORTED;

    /** The code with the given number; numbers outside the list give WRITE_FAILURE. */
    public static FlashReturnCodes valueOf(int code) {
        return code >= 0 && code < values().length ? values()[code] : WRITE_FAILURE;
    }
}
