package com.honeywell.scanner.sdk.dataparser;

/**
 * A parsed menu response. mEmr is the scanner's status char of the latest parse (0x06 ACK,
 * 0x15 NAK, 0x05 ENQ, 0 when none was found); mStrResponse is the text the scanner returned.
 */
public final class MenuResponse {
    public static byte mEmr;
    public String mStrResponse = "";
}
