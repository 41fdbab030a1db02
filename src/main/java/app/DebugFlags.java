package app;

/** Whether coroutine debug mode is on: the kotlinx.coroutines.debug property "on", or "auto"/unset with assertions enabled. */
final class DebugFlags {
    static boolean isEnabled() {
        String mode = System.getProperty("kotlinx.coroutines.debug", "auto");
        return "on".equals(mode) || "".equals(mode) || "auto".equals(mode) && DebugFlags.class.desiredAssertionStatus();
    }
}
