package o;

/**
 * Why an operation was cancelled; CancellationHolder keeps the current one.
 */
public final class CancellationCause {
}
