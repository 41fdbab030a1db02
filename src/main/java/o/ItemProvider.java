package o;

import java.util.List;

/** Gives the items stored under a key. */
public interface ItemProvider {
    List<ProvidedItem> getItems(ItemKey key);
}
