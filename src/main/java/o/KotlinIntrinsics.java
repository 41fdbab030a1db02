package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) under the renamed member
 * names the renamed Kotlin copies call them by; the checks named as in Checks and NullChecks are
 * inherited from them.
 */
public final class KotlinIntrinsics extends NullChecks {
    private KotlinIntrinsics() {
    }

    public static void read(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void read(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static int read(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static void onTransact(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void onTransact(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void asInterface(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static boolean RemoteActionCompatParcelizer(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static String stringPlus(String text, Object other) {
        return Intrinsics.stringPlus(text, other);
    }
}
