package app;

import kotlin.NoWhenBranchMatchedException;

/** Thrown when a ThreadSafetyMode has no branch. */
final class UnmatchedModeException extends NoWhenBranchMatchedException {
}
