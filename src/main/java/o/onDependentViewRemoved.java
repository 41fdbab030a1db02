package o;

import java.io.RandomAccessFile;

/** A file opened through a RandomAccessFile. */
public final class onDependentViewRemoved extends setWindowInsets {
    final RandomAccessFile file;

    public onDependentViewRemoved(RandomAccessFile file) {
        this.file = file;
    }
}
