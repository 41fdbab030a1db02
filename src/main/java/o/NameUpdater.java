/*
 * Runnable that writes the given name into the fragment's name view, then calls the fragment's
 * refresh.
 */
package o;

public final class NameUpdater implements Runnable {
    private DeviceFragment fragment;
    private String name;

    @Override
    public final void run() {
        DeviceFragment fragment = this.fragment;
        String name = this.name;
        fragment.nameView.setText(name);
        fragment.refresh();
    }

    public NameUpdater (DeviceFragment fragment, String name) {
        super();
        this.fragment = fragment;
        this.name = name;
    }
}
