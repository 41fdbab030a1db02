package o;

/** Marker of the back callbacks. */
public interface BackCallback {
}
