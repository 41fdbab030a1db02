/*
 * File system that opens a path read-only as a JvmFileHandle backed by a RandomAccessFile; a
 * missing file raises FileNotFoundException.
 */
package o;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class JvmFileSystem extends OkioFileSystem {
    @Override
    public final OkioFileHandle onTransact(OkioPath onchildviewadded) throws FileNotFoundException {
        KotlinIntrinsics.read(onchildviewadded, "");
        return new JvmFileHandle(new RandomAccessFile(new File(onchildviewadded.toString()), "r"));
    }

    @Override
    public String toString() {
        return "JvmSystemFileSystem";
    }
}
