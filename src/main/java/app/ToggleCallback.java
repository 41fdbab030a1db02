package app;

/**
 * Adds nothing to ToggleHost.Listener; any implementation is also usable as that listener.
 */
public interface ToggleCallback extends ToggleHost.Listener {
}
