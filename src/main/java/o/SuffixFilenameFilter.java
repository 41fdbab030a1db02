/*
 * Accepts a directory entry when its name ends with the stored suffix, case-sensitively; the
 * directory argument is not consulted.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class SuffixFilenameFilter implements FilenameFilter {
    private final String suffix;

    public SuffixFilenameFilter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.endsWith(this.suffix);
    }
}
