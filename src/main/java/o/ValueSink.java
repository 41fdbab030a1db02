/*
 * Stateless singleton PairConsumer: accept casts value to PairValue, which throws for any other
 * type, and passes only the target to ValueStore.consume.
 */
package o;

final class ValueSink implements PairConsumer {
    private static final ValueSink INSTANCE = new ValueSink();

    @Override // app.PairConsumer
    public final void accept(Object target, Object value) {
        PairValue pairValue = (PairValue) value;
        ValueStore.consume(target);
    }

    public static PairConsumer getInstance() {
        return INSTANCE;
    }

    private ValueSink() {
    }
}
