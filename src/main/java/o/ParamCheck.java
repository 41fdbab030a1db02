package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check under the name the renamed Kotlin stdlib copies call it by. */
final class ParamCheck {
    static void check(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
