package o;

/** Holds the connected client an ApiTask runs against. */
public interface ApiClientHolder {
}
