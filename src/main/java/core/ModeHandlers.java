/*
 * Returns a new SecondaryModeHandler for mode 1 and a new DefaultModeHandler for every other mode,
 * 0 included.
 */
package core;

public final class ModeHandlers {
    public static ModeHandler forMode(int mode) {
        return mode != 0 ? mode != 1 ? new DefaultModeHandler() : new SecondaryModeHandler() : new DefaultModeHandler();
    }
}
