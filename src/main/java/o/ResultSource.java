/*
 * Exposes a HandlerList value together with whether the result succeeded.
 */
package o;

public interface ResultSource {
    HandlerList getValue();

    boolean isSuccess();
}
