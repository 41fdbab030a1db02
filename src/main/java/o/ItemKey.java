package o;

/** The key an ItemProvider looks its items up by. */
public interface ItemKey {
}
