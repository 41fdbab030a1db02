package o;

import androidx.fragment.app.Fragment;

public class ActivatableFragment extends Fragment {
    /**
     * Defaults to true until read(false) is called.
     */
    protected boolean RemoteActionCompatParcelizer = true;

    public final void read(boolean z) {
        this.RemoteActionCompatParcelizer = z;
    }

    public final boolean onTransact() {
        return this.RemoteActionCompatParcelizer;
    }
}
