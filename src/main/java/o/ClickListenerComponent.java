package o;

/** The component o/ClickListenerFactory builds over the CoreDependency. */
public final class ClickListenerComponent {
    final CoreDependency core;

    public ClickListenerComponent(CoreDependency core) {
        this.core = core;
    }
}
