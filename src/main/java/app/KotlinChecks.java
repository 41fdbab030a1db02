package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics checks under the name the renamed copies in app call them by; the checks
 * named as in Checks and NullChecks are inherited from them.
 */
public final class KotlinChecks extends o.NullChecks {
    private KotlinChecks() {
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String stringPlus(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
