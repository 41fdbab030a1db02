/*
 * Coroutine whose scope is tied to a caller's continuation and which hands its outcome back to
 * that continuation. On completion it resumes the caller through interception with cancellable
 * resumption, while afterResume resumes the caller directly. In both paths the state first passes
 * through CompletionStates.recoverResult.
 */
package o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public class ScopedCoroutine<T> extends BaseCoroutine<T> implements CoroutineStackFrame {
    public final Continuation<T> continuation;

    public ScopedCoroutine(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, true, true);
        this.continuation = (Continuation<T>) continuation;
    }

    public final CoroutineStackFrame getCallerFrame() {
        // Exposes the caller's continuation as the parent stack frame when it is one, so
        // stack-trace walking can link through it; otherwise returns null.
        Continuation<T> continuation = this.continuation;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    public final boolean isScoped() {
        return true;
    }

    // Resumes the intercepted continuation with the final state.
    public void afterCompletion(Object state) {
        CancellableResume.resumeCancellableWith(Interception.intercepted(this.continuation), CompletionStates.recoverResult(state, this.continuation));
    }

    public void afterResume(Object state) {
        // Unlike afterCompletion, this resumes the raw continuation without interception.
        this.continuation.resumeWith(CompletionStates.recoverResult(state, this.continuation));
    }

    public final StackTraceElement getStackTraceElement() {
        return null;
    }
}
