package o;

/** Locks and unlocks the device's navigation, registered in core.ServiceLocator under KEY. */
public interface NavigationManager {
    String KEY = "navigation";

    void lock(String side, String code);

    void unlock(String side);
}
