/*
 * An abstract base with three abstract accessors and a static factory, read, which returns a new
 * AppCompatDelegateImplPanelFeatureState set up with "common", true and 1.
 */
package o;

public abstract class setStyle {
    public abstract int RemoteActionCompatParcelizer();

    public abstract String onTransact();

    public abstract boolean read();

    public static getListMenuView read(String str) {
        AppCompatDelegateImplPanelFeatureState state = new AppCompatDelegateImplPanelFeatureState();
        state.RemoteActionCompatParcelizer("common");
        state.RemoteActionCompatParcelizer(true);
        state.read(1);
        return state;
    }
}
