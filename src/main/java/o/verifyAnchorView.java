package o;

import java.io.Closeable;
import java.io.Flushable;

/** A byte sink: asInterface takes j bytes from a buffer. */
public interface verifyAnchorView extends Closeable, Flushable {
    didBlockInteraction read();

    void asInterface(setOnHierarchyChangeListener listener, long j);

    void close();

    void flush();
}
