/*
 * Adds a fetch that reports a Long through a callback.
 */
package o;

public interface LongAsyncSource extends ShadowSizeSource {
    Object fetch(app.ResultCallback<? super Long> callback);
}
