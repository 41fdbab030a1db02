package o;

/** A value a SorterBundle carries. */
public interface UiOptions {
}
