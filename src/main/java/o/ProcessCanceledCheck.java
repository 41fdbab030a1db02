/*
 * Reports whether a throwable's class, or any superclass, has the canonical name of IntelliJ's
 * ProcessCanceledException.
 */
package o;

public final class ProcessCanceledCheck {
    public static final boolean read(Throwable throwable) {
        Class<?> cls = throwable.getClass();
        while (!KotlinIntrinsics.RemoteActionCompatParcelizer((Object) cls.getCanonicalName(), (Object) "com.intellij.openapi.progress.ProcessCanceledException")) {
            Class superclass = cls.getSuperclass();
            // Object's superclass is null, so the walk ends there with no match.
            if (superclass == null) {
                return false;
            }
            cls = superclass;
        }
        return true;
    }
}
