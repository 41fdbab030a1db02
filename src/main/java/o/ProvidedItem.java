package o;

/** One item an ItemProvider gives. */
public interface ProvidedItem {
}
