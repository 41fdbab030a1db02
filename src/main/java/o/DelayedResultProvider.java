/*
 * A ValueProvider whose provide receives a Kotlin Continuation of Long and returns Object.
 */
package o;

public interface DelayedResultProvider extends ValueProvider {
    Object provide(kotlin.coroutines.Continuation<? super Long> continuation);
}
