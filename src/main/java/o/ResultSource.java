package o;

/**
 * Exposes a result value together with a success flag.
 */
public interface ResultSource {
    ResultValue getValue();

    boolean isSuccess();
}
