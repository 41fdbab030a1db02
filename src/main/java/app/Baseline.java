package app;

/** Marker that BaselineBase implements. */
public interface Baseline {
}
