/*
 * Orders files by last-modified time, newest first, through one shared serializable instance.
 */
package app;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public final class NewestFirstFileComparator implements Comparator, Serializable {
    public static final NewestFirstFileComparator INSTANCE = new NewestFirstFileComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        long lastModified = ((File)obj).lastModified();
        long lastModified2 = ((File)obj2).lastModified();
        // The result is reversed from ascending order: times 100 and 200 give 1, which places the
        // file with time 200 first.
        if (lastModified < lastModified2) {
            return 1;
        }
        if (lastModified == lastModified2) {
            return 0;
        }
        return -1;
    }

    private NewestFirstFileComparator() {
    }
}
