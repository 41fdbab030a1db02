/*
 * Callback that receives a result with its source and reports its own state.
 */
package o;

public interface ResultListener<T> {
    void onResult(ResultSource source, T t);

    ResultState getState();
}
