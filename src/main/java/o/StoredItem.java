/*
 * Abstract record exposing an id, its context and its data.
 */
package o;

public abstract class StoredItem {
    public abstract long getId();

    public abstract ItemContext getContext();

    public abstract ItemData getData();
}
