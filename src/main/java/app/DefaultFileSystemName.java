/*
 * Local file system whose string form is the fixed name NioSystemFileSystem.
 */
package app;

public final class DefaultFileSystemName extends LocalFileSystem {
    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }
}
