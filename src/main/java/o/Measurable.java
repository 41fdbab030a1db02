package o;

/** Marker base of the width and height measurables. */
public interface Measurable {
}
