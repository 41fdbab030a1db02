/*
 * Single-method callback taking an EventTransportContext, an otherwise and a Nullable.
 */
package o;

public interface TripleCallback {
    void invoke(EventTransportContext ratt, otherwise other, Nullable valuePair);
}
