package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics null checks under the name the renamed Kotlin copies call them by; the
 * checks Checks holds too are inherited from it.
 */
public class NullChecks extends Checks {
    protected NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullArgument(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void check(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
