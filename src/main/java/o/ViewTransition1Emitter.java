/*
 * Implements FlowValueCollector with an emit that throws on every call instead of collecting any
 * value.
 */
package o;

public final class ViewTransition1Emitter implements FlowValueCollector {
    private TwoArgFunction flow;

    // Always fails with a NullPointerException.
    @Override
    public final Object emit(Object value, ContinuationHandle compute) {
        throw null;
    }
}
