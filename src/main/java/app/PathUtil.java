package app;

import java.io.File;

public final class PathUtil {
    /**
     * Joins a directory and a name with one separator; the directory may or may not end in one.
     */
    public static String join(String directory, String name) {
        return new File(directory, name).getPath();
    }
}
