package o;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;

/** A job's final state as the result its continuation is resumed with: a failure for an exceptional completion. */
final class CompletionStates {
    static Object recoverResult(Object state, Continuation<?> continuation) {
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }
}
