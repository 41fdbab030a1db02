/*
 * Refreshes a DeviceScreen's title, hint and status views from its connection state and a status
 * string. When connected, the title gains a second line that names the paired device. The hint
 * checks the Bluetooth adapter first and the connection second. The status view is hidden when the
 * string is null or empty.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.view.View;

public final class DeviceStatusUpdater implements Runnable {
    private DeviceScreen state;
    private String status;

    public DeviceStatusUpdater(DeviceScreen state, String status) {
        this.state = state;
        this.status = status;
    }

    @Override
    public final void run() {
        StringBuilder title = new StringBuilder("PRIMARY DEVICE");
        String connectedLine;
        if (this.state.connected) {
            PairedDevice pairedDevice = this.state.connectedDevice;
            String deviceLabel;
            // Falls back to the hardware address when no name is known
            if (!HexStrings.isNullOrEmpty(pairedDevice.name)) {
                deviceLabel = pairedDevice.name;
            } else {
                BluetoothDevice device = pairedDevice.device;
                deviceLabel = device != null ? device.getAddress() : "";
            }
            connectedLine = new StringBuilder("\nCONNECTED TO ").append(deviceLabel).toString();
        } else {
            connectedLine = "";
        }
        this.state.titleView.setText(title.append(connectedLine).toString());

        String hint;
        // The adapter check comes first, so the enable-Bluetooth message wins even while connected
        // is true.
        if (!this.state.bluetoothAdapter.isEnabled()) {
            hint = "Bluetooth is not enabled. Please enable Bluetooth and try again";
        } else if (!this.state.connected) {
            hint = "Tap to Pair or Scan with the Peripheral";
        } else {
            hint = "";
        }

        this.state.hintView.setText(hint);

        if (HexStrings.isNullOrEmpty(this.status)) {
            this.state.statusView.setVisibility(View.GONE);
        } else {
            this.state.statusView.setVisibility(View.VISIBLE);
            this.state.statusView.setText("Status: " + this.status);
        }
    }
}
