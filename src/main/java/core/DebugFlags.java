package core;

/**
 * ML Kit's developer flags; release builds set none, so every flag reads as off.
 */
final class DebugFlags {
    static boolean isEnabled(String name) {
        return false;
    }
}
