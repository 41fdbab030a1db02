package o;

/** Base of ValueWriter. */
public interface OutputHandler {
}
