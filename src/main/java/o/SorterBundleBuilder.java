package o;

/** Collects the values of a SorterBundle; SorterBundle reads each once. */
public final class SorterBundleBuilder {
    UiOptions uiOptions;
    ActionBarCallback actionBarCallback;
    ChooseActivityListener chooseActivityListener;

    static UiOptions uiOptionsOf(SorterBundleBuilder b) {
        return b.uiOptions;
    }

    static ActionBarCallback actionBarCallbackOf(SorterBundleBuilder b) {
        return b.actionBarCallback;
    }

    static ChooseActivityListener chooseActivityListenerOf(SorterBundleBuilder b) {
        return b.chooseActivityListener;
    }
}
