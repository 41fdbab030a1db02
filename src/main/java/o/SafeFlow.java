/*
 * Flow whose collection runs a stored suspending block with the collector and the continuation.
 */
package o;

import kotlin.Unit;

public final class SafeFlow<T> extends CollectableFlow<T> {
	private final SuspendBlock<ValueCollector<? super T>, SuspendContinuation<? super Unit>, Object> function;

	public SafeFlow(SuspendBlock<? super ValueCollector<? super T>, ? super SuspendContinuation<? super Unit>, ? extends Object> function) {
		// An unchecked cast narrows the wildcard types so the block can be invoked with exact
		// types.
		this.function = (SuspendBlock<ValueCollector<? super T>, SuspendContinuation<? super Unit>, Object>) (SuspendBlock) function;
	}

	@Override
	public final Object collectValues(ValueCollector<? super T> value,
		SuspendContinuation<? super Unit> $completion) {
		// Any result other than the suspension marker is discarded, and Unit is returned instead.
		var result = this.function.invoke(value, $completion);
		// a suspended call hands the suspension marker back unchanged
		return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}
}
