package o;

/**
 * The descriptor constant is implicitly public, static and final.
 */
public interface BluetoothManagerInterface extends RemoteInterface {
	String INTERFACE_DESCRIPTOR = "IBluetoothManager";

	String getDescriptor();
}
