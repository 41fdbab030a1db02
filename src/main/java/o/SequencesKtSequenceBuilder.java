/*
 * Turns a block that takes a YieldScope and a continuation into a sequence; the block is only
 * handed on when an iterator is requested.
 */
package o;

import kotlin.Unit;

public class SequencesKtSequenceBuilder {
    public static final <T> ElementSequence<T> read(TwoArgFunction<? super YieldScope<? super T>, ? super ContinuationHandle<? super Unit>, ? extends Object> tofformattedjson) {
        KotlinIntrinsics.read(tofformattedjson, "");
        return (ElementSequence) new SequenceBuilderSequence(tofformattedjson);
    }
}
