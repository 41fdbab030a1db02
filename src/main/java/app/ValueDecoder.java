/*
 * Abstract decoder that takes text as a String or as a char range, or receives an empty-value
 * signal.
 */
package app;

public abstract class ValueDecoder {
    public abstract void decode(String text);

    public abstract void decode(char[] buffer, int offset, int length);

    public abstract void handleEmptyValue();
}
