package app;

/** Marker of transitions that take drag settings. */
public interface DragConfigurable {
}
