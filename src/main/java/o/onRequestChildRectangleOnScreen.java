package o;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class onRequestChildRectangleOnScreen extends CoordinatorLayoutAttachedBehavior {
    @Override
    public final setWindowInsets onTransact(onChildViewAdded onchildviewadded) throws FileNotFoundException {
        CLKey.read(onchildviewadded, "");
        // Opens the path read-only. RandomAccessFile throws FileNotFoundException if the file is
        // missing or unreadable.
        return new onDependentViewRemoved(new RandomAccessFile(new File(onchildviewadded.toString()), "r"));
    }

    @Override
    public String toString() {
        return "JvmSystemFileSystem";
    }
}
