/*
 * Completion handler that resumes a waiting continuation with success once something it is
 * attached to finishes.
 */
package app;

import o.Resumable;
import kotlin.Unit;
import o.Outcome;

final class ResumingHandler extends CompletionHandler {
  private final Resumable<Unit> continuation;

  public ResumingHandler(Resumable<? super Unit> continuation) {
    this.continuation = (Resumable<Unit>) continuation;
  }

  @Override
  public final Object invoke(Object o1) {
    // The cause is cast but not used. A failure or cancellation still resumes the continuation
    // with Unit as a normal result.
    Throwable cause = (Throwable) o1;
    Resumable<Unit> resumable = this.continuation;
    Outcome.Factory factory = Outcome.FACTORY;
    resumable.resumeWith(Outcome.of(Unit.INSTANCE));
    // Returns Unit so the handler can also be used as a function value.
    return Unit.INSTANCE;
  }
  
  /**
   * Does the same as invoke: it resumes the continuation with success whatever the cause.
   */
  @Override
  public final void onComplete(Throwable cause) {
    Resumable<Unit> resumable = this.continuation;
    Outcome.Factory factory = Outcome.FACTORY;
    resumable.resumeWith(Outcome.of(Unit.INSTANCE));
  }
}
