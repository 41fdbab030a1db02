package app;

/** A layout value: a map of values by position (MapLayoutValue) or a size (SizeLayoutValue). */
public abstract class LayoutValue {
    LayoutValue(Object unused) {
    }
}
