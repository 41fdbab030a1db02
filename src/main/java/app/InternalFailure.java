package app;

/** Raises the error of a branch the code should never reach. */
final class InternalFailure {
    static void raise() {
        throw new IllegalStateException("Internal error: this code path should never get executed");
    }
}
