// Stand-in for Honeywell Data Collection (AIDC) SDK BarcodeFailureEvent: a scan that decoded nothing.
package com.honeywell.aidc;

public final class BarcodeFailureEvent {
}
