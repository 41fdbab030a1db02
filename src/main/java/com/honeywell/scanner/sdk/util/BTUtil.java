package com.honeywell.scanner.sdk.util;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * Small helpers of the Bluetooth classes.
 */
public final class BTUtil {
    private static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Logs the first count bytes of data as hex, after the label. */
    public static void logBytes(String tag, String label, byte[] data, int count) {
        StringBuilder hex = new StringBuilder(label).append(' ');
        for (int i = 0; i < count && i < data.length; i++) {
            hex.append(String.format("%02x", data[i]));
        }
        Log.d(tag, hex.toString());
    }

    /** True for a dotted IPv4 address such as 192.168.0.1. */
    public static boolean checkIp(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }
}
