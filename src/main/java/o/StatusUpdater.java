/*
 * Runnable that refreshes the fragment's title and status views: the title names the connected
 * device, and the status line shows or hides depending on the status text.
 */
package o;

import android.view.View;

public final class StatusUpdater implements Runnable {
    private DeviceFragment fragment;
    private String status;

    @Override
    public final void run() {
        DeviceFragment fragment = this.fragment;
        String status = this.status;
        DeviceConnector dc = DeviceFragment.connector;
        // The default title stays when the static connector is null or not connected; otherwise
        // the device name is appended after a line break.
        String title = "PERIPHERAL DEVICE";
        if (dc != null) {
            fragment.requireContext();
            if (dc.isConnected()) {
                String name = DeviceFragment.connector.deviceName();
                title = (new java.lang.StringBuilder("PERIPHERAL DEVICE\nCONNECTED TO ")).append(name).toString();
            }
        }
        fragment.titleView.setText(title);
        fragment.refresh();
        // When HexStrings.isNullOrEmpty accepts the status, the view is GONE and takes no space;
        // otherwise a status of "Ready" is shown as "Status: Ready".
        if (HexStrings.isNullOrEmpty(status)) {
            fragment.statusView.setVisibility(View.GONE);
        } else {
            fragment.statusView.setVisibility(View.VISIBLE);
            fragment.statusView.setText((new StringBuilder("Status: ")).append(status).toString());
        }
    }

    public StatusUpdater(DeviceFragment fragment, String status) {
        super();
        this.fragment = fragment;
        this.status = status;
    }
}
