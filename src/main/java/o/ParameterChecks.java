package o;

/**
 * Kotlin's Intrinsics checks under the name the renamed Kotlin copies call them by; the checks
 * are inherited from NullChecks and Checks.
 */
public final class ParameterChecks extends NullChecks {
    private ParameterChecks() {
    }
}
