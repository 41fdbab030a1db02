package app;

/** Held by an OptionsSnapshot, which only compares it. */
public interface OptionsListener {
}
