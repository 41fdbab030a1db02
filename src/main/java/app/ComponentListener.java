/*
 * Declares callbacks for a component's lifecycle and for attach, update, detach and change events,
 * with an int argument on change and update. It also holds a shared SharedState constant. A
 * constant computed by a method call runs one-time setup when the interface itself is initialized.
 */
package app;

public interface ComponentListener {
    public static final SharedState STATE = new SharedState();

    // Interfaces have no static blocks, so the one-time setup runs through this constant.
    boolean INITIALIZED = initialize();

    static boolean initialize() {
        new Initializer(" ");
        return true;
    }

    void onCreate(Component component);

    void onStart(Component component);

    void onResume(Component component);

    void onPause(Component component);

    void onStop(Component component);

    void onDestroy(Component component);

    void onChanged(Component component, int i);

    void onAttach(Component component);

    void onUpdate(Component component, int i);

    void onDetach(Component component);
}
