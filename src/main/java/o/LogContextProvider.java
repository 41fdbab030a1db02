package o;

/**
 * Gives the logging providers the thread context values; NavUtils joins several.
 */
public interface LogContextProvider {
}
