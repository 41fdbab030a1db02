package core;

/** An element; ElementWrapper wraps another. */
public interface Element {
}
