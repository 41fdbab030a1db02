/*
 * Names three integer encodings; ProtoField uses DEFAULT unless a field picks another.
 */
package app;

public enum IntegerEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
