package com.honeywell.osservice.data;

/**
 * A key of the device: its name and key code.
 */
public class KeyInfo {
    private final String keyName;
    private final int keyCode;

    public KeyInfo(String keyName, int keyCode) {
        this.keyName = keyName;
        this.keyCode = keyCode;
    }

    public String getKeyName() {
        return keyName;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
