/*
 * Lists three modes with no fields or behavior of their own.
 */
package o;

public enum SignMode {
    DEFAULT,

    SIGNED,

    FIXED
}
