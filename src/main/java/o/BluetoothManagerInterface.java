/*
 * Binder interface type with a fixed descriptor constant and a descriptor getter.
 */
package o;

public interface BluetoothManagerInterface extends android.os.IInterface {
	String INTERFACE_DESCRIPTOR = "IBluetoothManager";

	String getDescriptor();
}
