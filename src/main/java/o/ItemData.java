package o;

/** The data of a StoredItem. */
public interface ItemData {
}
