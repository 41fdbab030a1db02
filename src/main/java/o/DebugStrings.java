package o;

/** How the coroutine copies name objects in toString: simple class name and identity hash in hex. */
public final class DebugStrings {
    public static String className(Object value) {
        return value.getClass().getSimpleName();
    }

    public static String classSimpleName(Object value) {
        return className(value);
    }

    public static String hexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
