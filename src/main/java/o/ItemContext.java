package o;

/** The context a StoredItem was stored under. */
public interface ItemContext {
}
