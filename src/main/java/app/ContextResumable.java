/*
 * Wraps a continuation so it reports a given ExecutionContext in place of its own, while
 * resumeWith is forwarded to the wrapped continuation unchanged.
 */
package app;

import o.Resumable;

final class ContextResumable<T> implements Resumable<T>, StackFrame {
  private final Resumable<T> delegate;
  
  private final ExecutionContext context;
  
  @Override
  public final ExecutionContext getContext() {
    return this.context;
  }
  
  /**
   * Stack walking goes on through the wrapped continuation when that continuation is itself a
   * StackFrame. Otherwise the chain ends here.
   */
  @Override
  public final StackFrame getCallerFrame() {
    Resumable<T> resumable = this.delegate;
    return (resumable instanceof StackFrame) ? (StackFrame)resumable : null;
  }
  
  @Override
  public final void resumeWith(Object result) {
    this.delegate.resumeWith(result);
  }
  
  /**
   * Returns null, so this wrapper adds no element of its own to a reconstructed stack trace.
   */
  @Override
  public final StackTraceElement getStackTraceElement() {
    return null;
  }
  
  public ContextResumable(Resumable<? super T> delegate, ExecutionContext context) {
    this.delegate = (Resumable<T>)delegate;
    this.context = context;
  }
}
