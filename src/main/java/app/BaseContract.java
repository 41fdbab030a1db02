package app;

/** Marker base of the contract types. */
public interface BaseContract {
}
