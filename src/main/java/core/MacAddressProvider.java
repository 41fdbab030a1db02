package core;

/** The device's Bluetooth MAC address, registered in ServiceLocator under KEY (Zebra: ZebraBluetoothManager). */
public interface MacAddressProvider {
    String KEY = "mac_address";

    String getAddress();

    boolean isAvailable();
}
