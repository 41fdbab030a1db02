package o;

/** The shared text-recognition dependency that o/ClickListenerFactory and o/PopupWindowFactory look up by class. */
public class CoreDependency {
}
