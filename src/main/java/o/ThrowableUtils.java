package o;

import kotlin.jvm.internal.Intrinsics;

/** The null check a failure goes through before it is wrapped as a result. */
final class ThrowableUtils {
    static void prepare(Throwable exception, String name) {
        Intrinsics.checkNotNullParameter(exception, name);
    }
}
