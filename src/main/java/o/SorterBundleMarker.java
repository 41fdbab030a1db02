package o;

/** Marks a constructor that only a builder calls. */
final class SorterBundleMarker {
}
