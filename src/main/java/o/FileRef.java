/*
 * Declares an empty interface with one shared anonymous instance, INSTANCE.
 */
package o;

public interface FileRef {
    public static final FileRef INSTANCE = new FileRef() {
    };
}
