/*
 * Holds three values copied from a SorterBundleBuilder at construction and exposes them through
 * getters; the fields are final, so a bundle does not change after it is built.
 */
package o;

public final class SorterBundle {
    private final ActionBarCallback actionBarCallback;
    private final ChooseActivityListener chooseActivityListener;
    private final UiOptions uiOptions;

    public final ChooseActivityListener getChooseActivityListener() {
        return this.chooseActivityListener;
    }

    public final UiOptions getUiOptions() {
        return this.uiOptions;
    }

    public final ActionBarCallback getActionBarCallback() {
        return this.actionBarCallback;
    }

    /**
     * This constructor is package-private, so bundles are created only from code in package o; the
     * marker argument is not read.
     */
    SorterBundle(SorterBundleBuilder builder, SorterBundleMarker marker) {
        this.uiOptions = SorterBundleBuilder.uiOptionsOf(builder);
        this.actionBarCallback = SorterBundleBuilder.actionBarCallbackOf(builder);
        this.chooseActivityListener = SorterBundleBuilder.chooseActivityListenerOf(builder);
    }
}
