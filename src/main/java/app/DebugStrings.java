package app;

/** How the coroutine copies name objects in toString: simple class name and identity hash in hex. */
final class DebugStrings {
    static String classSimpleName(Object value) {
        return value.getClass().getSimpleName();
    }

    static String hexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
