package o;

public final class ContextRunner {
  // Runs the block with the context's thread state installed and restores the previous state afterwards.
  public static final <T, V> Object runWithContext(ExecutionContext context, V v, Object stateKey, BinaryFunction<? super V, ? super ContinuationHandle<? super T>, ? extends Object> block, ContinuationHandle<? super T> continuation) {
    // The previous state is kept so that the finally block restores it even when the block throws.
    Object oldState = ThreadContextState.update(context, stateKey);
    Object result;
    try {
      // The continuation is wrapped so that the context stays bound when it resumes.
      ContinuationHandle wrapped = (ContinuationHandle) new ContextBoundContinuation<>(continuation, context);
      result = ((BinaryFunction) FunctionCasts.checkArity(block, 2)).invoke(v, wrapped);
    } finally {
      ThreadContextState.restore(context, oldState);
    }
    if (result == SuspensionState.COROUTINE_SUSPENDED) {
      NullChecks.checkParameter(continuation, "");
    }
    return result;
  }
}
