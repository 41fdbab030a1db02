package o;

/** Thrown when a Transport cannot start. */
public class TransportException extends Exception {
}
