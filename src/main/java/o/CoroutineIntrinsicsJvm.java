package o;

/** The JVM part of the coroutine intrinsics, which CoroutineSuspension extends. */
public class CoroutineIntrinsicsJvm {
}
