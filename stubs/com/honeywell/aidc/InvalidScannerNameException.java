// Stand-in for Honeywell Data Collection (AIDC) SDK InvalidScannerNameException.
package com.honeywell.aidc;

public final class InvalidScannerNameException extends Exception {
}
