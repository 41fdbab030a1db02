/*
 * Lets callers check for and read name and value string pairs by integer position.
 */
package o;

public interface IndexedNames {
    boolean hasEntry(int index);

    String getName(int index);

    String getValue(int index);
}
