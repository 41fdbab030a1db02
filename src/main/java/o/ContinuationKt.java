package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ContinuationKt {
    /**
     * Checks both arguments, then resumes the intercepted continuation built from block, receiver
     * and completion, passing Unit.
     */
    public static final <R, T> void start(SuspendReceiverBlock<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        ParamCheck.check(block, "");
        ParamCheck.check(completion, "");
        Continuation continuation = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.create(block, receiver, completion));
        KotlinResult.Companion companion = KotlinResult.Companion;
        continuation.resumeWith(KotlinResult.of(Unit.INSTANCE));
    }
}
