package core;

/** Rejects a parallelism level below one. */
final class ParallelismCheck {
    static void validate(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
