package o;

import java.io.FileNotFoundException;

/** A file system: onTransact opens the file at a path for reading. */
public abstract class OkioFileSystem {
    public abstract OkioFileHandle onTransact(OkioPath path) throws FileNotFoundException;
}
