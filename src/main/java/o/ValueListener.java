package o;

/** Takes the scans and messages a peripheral relays while the primary's pairing screen is not showing them; registered in core.ServiceLocator under KEY. */
public interface ValueListener {
    String KEY = "peripheral_value_listener";

    void onScanResult(String value, String symbology, String slSymbology);

    void onMessage(String message);
}
