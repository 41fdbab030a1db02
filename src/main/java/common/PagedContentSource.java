/*
 * Content source that also exposes its configuration, state, page entries and items, and whether
 * it is active.
 */
package common;

import java.util.Collection;
import java.util.List;

public interface PagedContentSource extends ContentSource {

    ContentConfig getConfig();

    ContentState getState();

    List<PageEntry> getPages();

    Collection<ContentItem> getItems();

    boolean isActive();
}
