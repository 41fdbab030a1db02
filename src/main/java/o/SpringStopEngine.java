package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SpringStopEngine {
    /**
     * Checks both arguments, then resumes the intercepted continuation built from block, receiver
     * and completion, passing Unit.
     */
    public static final <R, T> void start(Body2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        ParamCheck.check(block, "");
        ParamCheck.check(completion, "");
        Continuation continuation = StopEngine.intercepted(StopEngine.create(block, receiver, completion));
        KeyParser.Companion companion = KeyParser.Companion;
        continuation.resumeWith(KeyParser.of(Unit.INSTANCE));
    }
}
