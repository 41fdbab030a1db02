package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics checks under the name the renamed Kotlin copies call them by; the other
 * checks are inherited from NullChecks and Checks.
 */
public final class RuntimeChecks extends NullChecks {
    private RuntimeChecks() {
    }

    public static void checkResultNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
