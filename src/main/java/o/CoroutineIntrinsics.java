package o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Kotlin's coroutine intrinsics. */
final class CoroutineIntrinsics {
    /** A coroutine of block on receiver, not yet started, completing into completion. */
    static <R, T> Continuation<kotlin.Unit> create(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion) {
        return IntrinsicsKt.createCoroutineUnintercepted((Function2) block, receiver, (Continuation) completion);
    }

    /** create for a completion the renamed copies type as compute, which is also a Continuation. */
    static Continuation<kotlin.Unit> RemoteActionCompatParcelizer(Function2 block, Object receiver, ContinuationHandle<?> completion) {
        return create(block, receiver, (Continuation) completion);
    }

    /** The continuation as its context's dispatcher wraps it. */
    static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
