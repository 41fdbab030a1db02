/*
 * Suspends the caller for j units of the delay executor found in its coroutine context, and
 * returns Unit at once when j is zero or negative. The helper picks the context's CoroutineDelay
 * or a fallback. delay returns the suspension marker while the continuation has not yet been
 * resumed.
 */
package o;

import kotlin.Unit;

public final class fillFromAttributeList {
    public static final Object delay(long j, ContinuationHandle<? super Unit> compute) {
        if (j <= 0) {
            return Unit.INSTANCE;
        }
        addOnClickListeners cancellableContinuationImpl = new addOnClickListeners(CoroutineIntrinsics.onTransact(compute), 1);
        cancellableContinuationImpl.read();
        CancellableDelayContinuation chain = (CancellableDelayContinuation) cancellableContinuationImpl;
        // Long.MAX_VALUE schedules nothing, so the continuation stays suspended until something
        // else resumes it.
        if (j < Long.MAX_VALUE) {
            getDelayExecutor(chain.getContext()).RemoteActionCompatParcelizer(j, chain);
        }
        Object asInterface = cancellableContinuationImpl.asInterface();
        if (asInterface == log.COROUTINE_SUSPENDED) {
            KotlinIntrinsics.read(compute, "");
        }
        if (asInterface == log.COROUTINE_SUSPENDED) {
            return asInterface;
        }
        return Unit.INSTANCE;
    }

    private static CoroutineDelay getDelayExecutor(genSpline spline) {
        genSpline.asBinder element = spline.get((genSpline.asInterface) getAcceleration.KEY);
        CoroutineDelay handler;
        if (element instanceof CoroutineDelay) {
            handler = (CoroutineDelay) element;
        } else {
            handler = null;
        }
        // Falls back to addKeyFrame.onTransact() when the context holds no CoroutineDelay.
        return handler == null ? addKeyFrame.onTransact() : handler;
    }
}
