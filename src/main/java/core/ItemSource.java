package core;

import java.util.Collection;

/** Something that yields items. */
public interface ItemSource {
    Collection<Item> getItems();
}
