package o;

import java.io.RandomAccessFile;

/** A file opened through a RandomAccessFile. */
public final class JvmFileHandle extends OkioFileHandle {
    final RandomAccessFile file;

    public JvmFileHandle(RandomAccessFile file) {
        this.file = file;
    }
}
