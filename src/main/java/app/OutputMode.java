/*
 * Selects among three output styles: pretty, debug, or no output.
 */
package app;

public enum OutputMode {
    PRETTY,
    DEBUG,
    NONE
}
