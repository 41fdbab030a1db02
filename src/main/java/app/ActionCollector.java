/*
 * Adapts a suspending action into a Collector, where emit passes each value to the action and
 * returns either the suspension marker or Unit.
 */
package app;

import o.Resumable;
import o.CoroutineMarkers;
import kotlin.Unit;

public final class ActionCollector<T> implements Collector<T> {
  private final SuspendAction<T> collector;
  
  @Override
  public final Object emit(T value, Resumable<? super Unit> continuation) {
    // Runs the action with the value and the caller's continuation, so the action can suspend the
    // caller; the local variable is reused to hold the action's return value.
    value = (T)this.collector.invoke(value, continuation);
    // The suspension marker is passed back as is, so the caller suspends. Any other result is
    // discarded and replaced with Unit.
    return (value == CoroutineMarkers.COROUTINE_SUSPENDED) ? value : (T)Unit.INSTANCE;
  }
  
  public ActionCollector(SuspendAction<? super T> action) {
    this.collector = (SuspendAction<T>)action;
  }
}
