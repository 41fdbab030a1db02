/*
 * Gives static access to CoroutineMarkers.COROUTINE_SUSPENDED through a class that extends
 * CoroutineIntrinsicsJvm.
 */
package o;

public class CoroutineSuspension extends CoroutineIntrinsicsJvm {
    public static final Object coroutineSuspended() {
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
