package app;

/** A simple type that wraps another one. */
public interface TypeWrapper {
}
