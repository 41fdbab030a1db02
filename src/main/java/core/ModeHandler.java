package core;

/** Handles one mode; ModeHandlers.forMode picks it. */
public interface ModeHandler {
}
