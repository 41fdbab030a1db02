package common;

import java.io.IOException;
import java.nio.ByteBuffer;

/** A page a PageStore hands out by page number. */
public interface Page {
    /** The page's bytes from position on (a view sharing the page's content). */
    ByteBuffer buffer(int position);

    /** Writes the page's changes to its file. */
    void flush() throws IOException;
}
