package o;

import androidx.fragment.app.Fragment;

public class ActivatableFragment extends Fragment {
    /**
     * Defaults to true until read(false) is called.
     */
    protected boolean active = true;

    public final void read(boolean z) {
        this.active = z;
    }

    public final boolean onTransact() {
        return this.active;
    }
}
