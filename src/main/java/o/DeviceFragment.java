package o;

import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

/** The peripheral-device screen: title, device name, status line and connect button. */
public class DeviceFragment extends Fragment {
    static DeviceConnector connector;
    Button connectButton;
    TextView titleView;
    TextView nameView;
    TextView statusView;
    private boolean connecting;

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    /** Shows the status (and the title) on the UI thread. */
    public void setStatus(String status) {
        requireActivity().runOnUiThread(new StatusUpdater(this, status));
    }

    /** The connect button is enabled only while neither connecting nor connected. */
    void refresh() {
        connectButton.setEnabled(!connecting && !(connector != null && connector.isConnected()));
    }
}
