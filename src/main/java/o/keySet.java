package o;

/** Marker base of CollectionContract; its callers use no members of it. */
public interface keySet {
}
