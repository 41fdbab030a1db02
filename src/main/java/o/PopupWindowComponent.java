package o;

/** The component o/PopupWindowFactory builds over the CoreDependency. */
public final class PopupWindowComponent {
    final CoreDependency core;

    public PopupWindowComponent(CoreDependency core) {
        this.core = core;
    }
}
