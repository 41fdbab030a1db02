/*
 * Runs a two-argument suspendable block inside an execution context: the context's thread state is
 * swapped in under stateKey, and the block receives the caller's continuation wrapped with that
 * context.
 */
package o;

import app.ExecutionContext;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ContextRunner {
  // Runs the block with the context's thread state installed and restores the previous state afterwards.
  public static final <T, V> Object runWithContext(ExecutionContext context, V v, Object stateKey, PairFunction<? super V, ? super Resumable<? super T>, ? extends Object> block, Resumable<? super T> continuation) {
    Object oldState = ThreadContextState.update(context, stateKey);
    Object result;
    try {
      Resumable wrapped = (Resumable) new ContextBoundContinuation<>(continuation, context);
      result = ((PairFunction) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(v, wrapped);
    } finally {
      ThreadContextState.restore(context, oldState);
    }
    // A suspended result is still returned unchanged as the marker; in that case the original
    // continuation is only null-checked.
    if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
      NullChecks.checkNotNullParameter(continuation, "");
    }
    return result;
  }
}
