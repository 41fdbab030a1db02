/*
 * Interface for fetching pages by number, releasing them, and flushing the store.
 */
package common;

import java.io.IOException;

public interface PageStore {

    Page getPage(long pageNum) throws IOException;

    void releasePage(long pageNum);

    void flush() throws IOException;
}
