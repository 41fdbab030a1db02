/*
 * Accepts a File only when its name ends with the stored suffix, compared case-sensitively by
 * String.endsWith.
 */
package o;

import java.io.File;
import java.io.FileFilter;

public final class SuffixFileFilter implements FileFilter {
    private final String suffix;

    public SuffixFileFilter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public final boolean accept(File file) {
        return file.getName().endsWith(this.suffix);
    }
}
