/*
 * Serializes an object either to a Writer or to a String.
 */
package o;

public interface ValueWriter {
    public void write(final Object obj, final java.io.Writer writer)
        throws java.io.IOException
        ;

    public String asString(final Object obj);
}
