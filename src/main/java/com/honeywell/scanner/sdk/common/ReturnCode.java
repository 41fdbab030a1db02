package com.honeywell.scanner.sdk.common;

/**
 * Result of a call on a scanner connection.
 */
public enum ReturnCode {
    Success,
    Error_Parameter,
    NO_CONNECTION,
    NO_Instance,
    NO_Correct_Peripheral
}
