package o;

/** The component o/CallbackAdapterFactory builds over a ClickListenerComponent and an AuxiliaryDependency. */
public final class CallbackAdapter {
    final ClickListenerComponent listener;
    final AuxiliaryDependency auxiliary;

    public CallbackAdapter(ClickListenerComponent listener, AuxiliaryDependency auxiliary) {
        this.listener = listener;
        this.auxiliary = auxiliary;
    }
}
