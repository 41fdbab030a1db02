package core;

/** Handler of mode 1 (ModeHandlers.forMode). */
public final class SecondaryModeHandler implements ModeHandler {
}
