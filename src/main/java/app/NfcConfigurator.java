package app;

/** Turns on NFC card emulation on the device (Zebra: ZebraNfcManager). */
public interface NfcConfigurator {
    void enableCardEmulation();
}
