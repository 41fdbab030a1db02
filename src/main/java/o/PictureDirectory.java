package o;

import com.taltelor.evolve.Evolve;

import java.io.File;

/**
 * Where captured pictures and signatures are stored: "pictures" under the app's storage
 * directory, created on first use.
 */
public final class PictureDirectory {
    public static File get() {
        File directory = new File(Evolve.getBasePath(), "pictures");
        directory.mkdirs();
        return directory;
    }
}
