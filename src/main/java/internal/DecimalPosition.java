/*
 * Three constants naming a position: beginning, middle, or after a dot.
 */
package internal;

public enum DecimalPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT
}
