package o;

/** Base of the drag scales. */
public abstract class BaseDragScale {
}
