package core;

/** Handler of mode 0 and every mode without its own (ModeHandlers.forMode). */
public final class DefaultModeHandler implements ModeHandler {
}
