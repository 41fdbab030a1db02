/*
 * Enum with exactly two constants that tell source format from binary format.
 */
package o;

public enum ClassFormat {
    SOURCE,
    BINARY
}
