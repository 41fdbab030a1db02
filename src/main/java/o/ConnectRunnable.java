/*
 * Runnable that starts a connection to one device address for a DeviceFragment: it marks the
 * fragment as connecting and shows a status before calling the shared connector.
 */
package o;

import androidx.fragment.app.FragmentActivity;

public final class ConnectRunnable implements Runnable {
    private DeviceFragment fragment;
    private String deviceAddress;

    @Override
    public final void run() {
        DeviceFragment fragment = this.fragment;
        String deviceAddress = this.deviceAddress;
        fragment.setConnecting(true);
        fragment.setStatus("Connecting ...");
        // connector is a static field of DeviceFragment and must be set before run, or the connect
        // call throws.
        DeviceConnector dc = DeviceFragment.connector;
        FragmentActivity activity = fragment.requireActivity();
        dc.connect(activity, deviceAddress);
    }

    public ConnectRunnable (DeviceFragment fragment, String deviceAddress) {
        super();
        this.fragment = fragment;
        this.deviceAddress = deviceAddress;
    }
}
