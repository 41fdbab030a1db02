package app;

/** Holds a toggle; its Listener hears of the toggle (ToggleCallback). */
public interface ToggleHost {
    interface Listener {
    }
}
