package app;

/** Remaps a hardware key of the device (Zebra: ZebraKeyManager). */
public interface KeyMapper {
    void mapKey(String keyIdentifier, String keyCode);

    void resetKey(String keyIdentifier);
}
